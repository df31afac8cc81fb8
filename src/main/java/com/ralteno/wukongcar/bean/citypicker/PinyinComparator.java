/*
 * Sorts CityWebSites by website letter, with "@" first, "#" last and other letters in
 * String.compareTo order.
 */
package com.ralteno.wukongcar.bean.citypicker;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CityWebSites> {

	/**
	 * Equal letters give 0; "A" vs "@" gives 1, and "A" vs "#" gives -1.
	 */
	@Override
	public int compare(CityWebSites o1, CityWebSites o2) {
		// "@"排在最前,"#"排在最后,其余按字母排序
		return o1.getWebsiteLetter().equals(o2.getWebsiteLetter()) ? 0
				: !o1.getWebsiteLetter().equals("@")
				&& !o2.getWebsiteLetter().equals("#")
				? !o1.getWebsiteLetter().equals("#")
				&& !o2.getWebsiteLetter().equals("@")
				? o1.getWebsiteLetter().compareTo(o2.getWebsiteLetter()) : 1 : -1;
	}
}
