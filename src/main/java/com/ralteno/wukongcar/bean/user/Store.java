/*
 * Holds a store's certification state and settings. Every value is a String, including the numeric
 * flags. StoreSetsFragment parses it from ResultBean<Store> and sends edits back under these same
 * field names, except storeStatus, the ID card and licence images, storeLogoId, storeImgs,
 * storeBrand and brandIcon. Those are never put in the saved settings map.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/**
 * 店铺：认证状态与证件图片，以及店铺设置
 */
public class Store implements Serializable {
    /** 店铺名称 */
    private String storeName;
    /** 认证状态："0" 未审核，"1" 审核中，"2" 已认证 */
    private String storeStatus;
    /** 身份证正面图片 id（逗号分隔） */
    private String storeCard;
    /** 身份证反面图片 id */
    private String storeCardOpposite;
    /** 资格证书或营业执照图片 id（逗号分隔） */
    private String storeLicense;
    /** 店铺头像图片 id */
    private String storeLogoId;
    /** 店铺照片图片 id（逗号分隔，最多 3 张） */
    private String storeImgs;
    /** 所在地区（"省 市 区"） */
    private String storeArea;
    /** 详细地址 */
    private String storeLocation;
    /** 联系电话 */
    private String storeTelephone;
    /** 开户银行 */
    private String storeBankName;
    /** 银行账号 */
    private String storeBankAccount;
    /** 开户名 */
    private String storeAccountName;
    /** 从业年限 */
    private String storeWorkingYears;
    /** 服务项目 */
    private String storeService;
    /** 服务说明 */
    private String storeServiceDesc;
    /** 擅长项目（逗号分隔） */
    private String storeSkills;
    /** 场地服务（逗号分隔） */
    private String storeFields;
    /** 服务方式："1" 到店，"2" 上门，"3" 均可 */
    private String storeServiceMode;
    /** 技师等级："0" 社区，"1" 区域 */
    private String storeTechnicianLevel;
    /** 开始营业时间 HH:mm */
    private String storeOpenTime;
    /** 结束营业时间 HH:mm */
    private String storeCloseTime;
    /** 默认营业时间："1" 是，"0" 否 */
    private String storeWorkTimeDefault;
    /** 设为默认地址："1" 是，"0" 否 */
    private String storeAddressDefault;
    /** 使用店铺地址定位："1" 是，"0" 否 */
    private String storeLocationDefault;
    /** 服务品牌 id（逗号分隔） */
    private String storeBrandIds;
    /** 服务品牌名称（逗号分隔，服务器按 storeBrandIds 给出） */
    private String storeBrand;
    /** 服务品牌图标图片 id（逗号分隔，服务器按 storeBrandIds 给出） */
    private String brandIcon;

    public String getStoreName() {
        return storeName;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public String getStoreCard() {
        return storeCard;
    }

    public String getStoreCardOpposite() {
        return storeCardOpposite;
    }

    public String getStoreLicense() {
        return storeLicense;
    }

    public String getStoreLogoId() {
        return storeLogoId;
    }

    /**
     * StoreSetsFragment shows only the first three ids, in order, and hides the unused photo
     * slots.
     */
    public String getStoreImgs() {
        return storeImgs;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public String getStoreLocation() {
        return storeLocation;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public String getStoreBankName() {
        return storeBankName;
    }

    public String getStoreBankAccount() {
        return storeBankAccount;
    }

    public String getStoreAccountName() {
        return storeAccountName;
    }

    public String getStoreWorkingYears() {
        return storeWorkingYears;
    }

    public String getStoreService() {
        return storeService;
    }

    public String getStoreServiceDesc() {
        return storeServiceDesc;
    }

    /**
     * Each value must equal a checkbox label exactly for that box to be ticked; the values are not
     * trimmed.
     */
    public String getStoreSkills() {
        return storeSkills;
    }

    public String getStoreFields() {
        return storeFields;
    }

    /**
     * Any value other than "1", "2" or "3", including null, leaves all three mode buttons
     * unchecked.
     */
    public String getStoreServiceMode() {
        return storeServiceMode;
    }

    /**
     * Any value other than "0" or "1" leaves the level text as the layout set it.
     */
    public String getStoreTechnicianLevel() {
        return storeTechnicianLevel;
    }

    /**
     * chooseTime parses this only when it is H:mm or HH:mm; otherwise the picker opens at 08:00.
     */
    public String getStoreOpenTime() {
        return storeOpenTime;
    }

    public String getStoreCloseTime() {
        return storeCloseTime;
    }

    /**
     * The three default flags are compared with "1".equals, so null or any other value counts as
     * off.
     */
    public String getStoreWorkTimeDefault() {
        return storeWorkTimeDefault;
    }

    public String getStoreAddressDefault() {
        return storeAddressDefault;
    }

    public String getStoreLocationDefault() {
        return storeLocationDefault;
    }

    /**
     * StoreSetsFragment turns null into "", and matches these ids as strings against
     * CarBrand.getId().
     */
    public String getStoreBrandIds() {
        return storeBrandIds;
    }

    public String getStoreBrand() {
        return storeBrand;
    }

    /**
     * When this is null or empty, StoreSetsFragment hides the brand icon grid.
     */
    public String getBrandIcon() {
        return brandIcon;
    }
}
