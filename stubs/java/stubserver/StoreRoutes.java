package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Db.text;

/**
 * Stands in for the backend's store endpoints: the logged-in user's store (certification status and
 * images, settings), its image uploads (kept and served back by id), the settings save and the car-brand list.
 */
public class StoreRoutes {
    /** Upload field → the store key that holds its image ids. */
    private static final Map<String, String> IMAGE_KEYS = new HashMap<String, String>();
    /** The keys the settings save may change. */
    private static final String[] SETTINGS = {"storeName", "storeArea", "storeLocation", "storeTelephone",
            "storeBankName", "storeBankAccount", "storeAccountName", "storeWorkingYears", "storeService",
            "storeServiceDesc", "storeOpenTime", "storeCloseTime", "storeSkills", "storeFields", "storeServiceMode",
            "storeWorkTimeDefault", "storeAddressDefault", "storeLocationDefault", "storeBrandIds"};

    static {
        IMAGE_KEYS.put("cardPositive", "storeCard");
        IMAGE_KEYS.put("cardReverse", "storeCardOpposite");
        IMAGE_KEYS.put("licence", "storeLicense");
        IMAGE_KEYS.put("storeLogo", "storeLogoId");
        IMAGE_KEYS.put("storeImg", "storeImgs");
    }

    static void register(StubServer s) {
        s.route("api/store/info", c -> withBrands(c.db(), myStore(c)));
        s.route("api/store/brands", c -> c.db().table("brands"));
        s.route("api/store/save", c -> {
            JsonObject store = myStore(c);
            for (String key : SETTINGS) {
                if (c.param(key) != null) store.addProperty(key, c.param(key));
            }
            return withBrands(c.db(), store);
        });
        // The new images replace the ones on file; new certification images put an unreviewed store under review.
        s.route("api/store/uploadImg", c -> {
            String key = IMAGE_KEYS.get(c.param("field"));
            if (key == null) throw new ApiError(2, "图片类型不正确");
            if (c.files("img").isEmpty()) throw new ApiError(2, "请选择图片");
            JsonObject store = myStore(c);
            List<String> ids = new ArrayList<String>();
            for (byte[] img : c.files("img")) ids.add(c.db().putImage(img));
            store.addProperty(key, String.join(",", ids));
            if (key.startsWith("storeCard") || key.equals("storeLicense")) {
                if ("0".equals(text(store, "storeStatus"))) store.addProperty("storeStatus", "1");
            }
            return String.join(",", ids);
        });
    }

    /** The store of the logged-in user. */
    static JsonObject myStore(Call c) {
        JsonObject store = CoreRoutes.find(c.db(), "stores", text(c.user(), "userStoreId"));
        if (store == null) throw new ApiError(2, "您的店铺尚未开通，请联系客服！");
        return store;
    }

    /** A copy of the store with the names (storeBrand) and icons (brandIcon) of its brands. */
    static JsonObject withBrands(Db db, JsonObject store) {
        JsonObject out = store.deepCopy();
        List<String> names = new ArrayList<String>();
        List<String> icons = new ArrayList<String>();
        String ids = text(store, "storeBrandIds");
        for (String id : ids.split(",")) {
            JsonObject brand = CoreRoutes.find(db, "brands", id);
            if (brand != null) {
                names.add(text(brand, "brandName"));
                icons.add(text(brand, "brandIcon"));
            }
        }
        out.addProperty("storeBrand", String.join(",", names));
        out.addProperty("brandIcon", String.join(",", icons));
        return out;
    }
}
