/*
 * Mutable record of one video's metadata, held in public fields with no logic.
 */
package com.ralteno.wukongcar.domain;

/**
 * 视频的实体类
 */
public class VideoEntity {
	public int ID;
	public String title;
	public int duration;
	public String filePath;
	public int size;
}
