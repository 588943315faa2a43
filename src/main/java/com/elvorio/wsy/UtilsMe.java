/*
 * Static helpers for an Android chat client, of two kinds: small typed getters and setters over
 * one private SharedPreferences file, and builders that turn file names and numeric ids into
 * image, crop and QR-check URLs on a fixed remote server. Every preference helper opens the same
 * "preference_wsy" file, so its keys are state shared across all callers, and every setter uses
 * commit(), which writes synchronously. Some helpers build on others: getGonggaoImgUrl reads the
 * stored notice JSON and passes its file path through getImgUrl, and getUserBannerCrop wraps the
 * banner URL in the crop endpoint. initStorage creates the temp folder that getGonggaoFilePath
 * builds paths inside.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.MyUtil;

/**
 * Has only static methods and no fields; each preference call reopens the preference file by name
 * instead of keeping an instance.
 */
public class UtilsMe {

    /**
     * mkdir creates only the last path element, so each folder's parent must already exist; the
     * boolean result is ignored, so a failure only shows up later, when files are written into the
     * folder.
     */
    public static void initStorage() {
        // 缓存文件夹
        File cacheDir = new File(GlobalConst.CACHE_DIR);
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

        // 临时文件夹
        File tempDir = new File(GlobalConst.DIR_TEMP);
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
    }

    /**
     * Stores the width under "my_screen_w_"; getScreenW reads it back.
     */
    public static void setScreenW(Context context, int nW) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_w_", nW);
        editor.commit();
    }

    /**
     * Returns 0 until setScreenW has stored a value, so a caller that divides by the result has to
     * check for zero first.
     */
    public static int getScreenW(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        int nScreenW = _pref.getInt("my_screen_w_", 0);
        return nScreenW;
    }

    public static void setScreenH(Context context, int nH) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_h_", nH);
        editor.commit();
    }

    /**
     * Same as getScreenW, for the "my_screen_h_" key, which also defaults to 0.
     */
    public static int getScreenH(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        int nScreenH = _pref.getInt("my_screen_h_", 0);
        return nScreenH;
    }

    /**
     * Maps 0 to label_nv and 1 to label_nan; any other code, e.g. -1, gives an empty string rather
     * than a label.
     */
    public static String getSex(Context context, int nType) {
        if (nType == 0) {
            return context.getResources().getString(R.string.label_nv);
        } else if (nType == 1) {
            return context.getResources().getString(R.string.label_nan);
        } else {
            return "";
        }
    }

    /**
     * Code 0 and any code outside 0..2 both resolve to label_baomi, so an unknown value such as 5
     * displays exactly like 0.
     */
    public static String getMarryState(Context context, int nType) {
        if (nType == 0) {
            // 保密
            return context.getResources().getString(R.string.label_baomi);
        } else if (nType == 1) {
            // 单身
            return context.getResources().getString(R.string.label_danshen);
        } else if (nType == 2) {
            // 已婚
            return context.getResources().getString(R.string.label_yihun);
        } else {
            return context.getResources().getString(R.string.label_baomi);
        }
    }

    /**
     * Keeps the ids as a JSON array string under "_miantiimoshi_user_list" and does a
     * read-modify-write: it parses the array (default "[]"), adds the id only if absent when bAdd
     * is true, otherwise removes its first occurrence, then writes the whole array back. Any
     * exception is printed and nothing is written, so the stored list stays as it was.
     */
    public static void setMiantimoshiYonghu(Context context, long m_lIdx, boolean bAdd) {
        try {
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            // If the stored text parses to something other than an array, the cast throws a
            // ClassCastException, which the catch below absorbs.
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);

            if (bAdd) {
                // already in the list: nothing to store
                for (int i = 0; i < jArrUser.size(); i++) {
                    // getLongValue converts each element to long, so an id that fastjson read back
                    // as an Integer, e.g. 42 from "[42]", still equals 42L.
                    if (m_lIdx == jArrUser.getLongValue(i)) {
                        return;
                    }
                }
                // Reached only when the scan found no match, so the list never holds the same id
                // twice.
                jArrUser.add(m_lIdx);
            } else {
                for (int i = 0; i < jArrUser.size(); i++) {
                    if (m_lIdx == jArrUser.getLongValue(i)) {
                        // i is an int, so this removes by position, not by value; the break is
                        // enough because adding never creates duplicates.
                        jArrUser.remove(i);
                        break;
                    }
                }
            }

            // Runs even when removal found nothing, which only rewrites the same array.
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the id is in the list kept by setMiantimoshiYonghu; a missing key
     * (read as "[]") or unparsable stored text gives false.
     */
    public static boolean isSetMiantiFalseByUserIdx(Context context, long m_lIdx) {
        try {
            SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);

            for (int i = 0; i < jArrUser.size(); i++) {
                if (m_lIdx == jArrUser.getLongValue(i)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getImgUrl(String strFile) {
        if (strFile.indexOf("http://") < 0) {
            strFile = String.format("%s%s", "http://chat-server.example:80/YAChatManage/resources/", strFile);
        }
        return strFile;
    }

    /**
     * A zero width or height returns the address unchanged; otherwise it is put into the url
     * parameter exactly as given, without encoding, e.g. 750 and 410 give
     * "getCropImage?url=<src>&w=750&h=410".
     */
    public static String getImgCrop(String strImgUrl, int nW, int nH) {
        if (nW == 0 || nH == 0) {
            return strImgUrl;
        }

        strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
                "http://chat-server.example:80/YAChatManage/clientAPI/getCropImage",
                strImgUrl, nW, nH);

        return strImgUrl;
    }

    /**
     * Turns each GlobalConst IMG_ constant into a square crop of 100, 150, 200, 50 or 80 pixels;
     * any other type returns the address unchanged.
     */
    public static String getImgCrop(String strImgUrl, int nType) {
        if (nType == GlobalConst.IMG_100) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
                    "http://chat-server.example:80/YAChatManage/clientAPI/getCropImage",
                    strImgUrl, 100, 100);
        } else if (nType == GlobalConst.IMG_150) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
                    "http://chat-server.example:80/YAChatManage/clientAPI/getCropImage",
                    strImgUrl, 150, 150);
        } else if (nType == GlobalConst.IMG_200) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
                    "http://chat-server.example:80/YAChatManage/clientAPI/getCropImage",
                    strImgUrl, 200, 200);
        } else if (nType == GlobalConst.IMG_50) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
                    "http://chat-server.example:80/YAChatManage/clientAPI/getCropImage",
                    strImgUrl, 50, 50);
        } else if (nType == GlobalConst.IMG_80) {
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d",
                    "http://chat-server.example:80/YAChatManage/clientAPI/getCropImage",
                    strImgUrl, 80, 80);
        }

        return strImgUrl;
    }

    /**
     * False until setIsLogin has stored true.
     */
    public static boolean isLogin(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        boolean bLogin = _pref.getBoolean("user_is_login", false);
        return bLogin;
    }

    public static void setIsLogin(Context context, boolean bFlag) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putBoolean("user_is_login", bFlag);
        editor.commit();
    }

    /**
     * Builds "uploads/user/<id>/photo.png" under the resources base. With bRefresh, "?ts=" plus
     * the value of MyUtil.getTodayTimestamp is appended, so the URL string changes whenever that
     * value changes and anything keyed by the full URL fetches again.
     */
    public static String getUserImg(long lUserIdx, boolean bRefresh) {
        String imgUrl = "";
        if (!bRefresh) {
            imgUrl = String.format("%suploads/user/%s/photo.png", "http://chat-server.example:80/YAChatManage/resources/", "" + lUserIdx);
        } else {
            long lTimeStamp = MyUtil.getTodayTimestamp();
            imgUrl = String.format("%suploads/user/%s/photo.png?ts=%s", "http://chat-server.example:80/YAChatManage/resources/", "" + lUserIdx, "" + lTimeStamp);
        }
        return imgUrl;
    }

    /**
     * Same scheme as getUserImg, but under "uploads/manager/<id>/portrait.jpg".
     */
    public static String getAdminImg(long lAdminIdx, boolean bRefresh) {
        String imgUrl = "";
        if (!bRefresh) {
            imgUrl = String.format("%suploads/manager/%s/portrait.jpg", "http://chat-server.example:80/YAChatManage/resources/", "" + lAdminIdx);
        } else {
            long lTimeStamp = MyUtil.getTodayTimestamp();
            imgUrl = String.format("%suploads/manager/%s/portrait.jpg?ts=%s", "http://chat-server.example:80/YAChatManage/resources/", "" + lAdminIdx, "" + lTimeStamp);
        }
        return imgUrl;
    }

    /**
     * Same scheme as getUserImg, for the file "photo_raw.png".
     */
    public static String getUserImgRaw(long lUserIdx, boolean bRefresh) {
        String imgUrl = "";
        if (!bRefresh) {
            imgUrl = String.format("%suploads/user/%s/photo_raw.png", "http://chat-server.example:80/YAChatManage/resources/", "" + lUserIdx);
        } else {
            long lTimeStamp = MyUtil.getTodayTimestamp();
            imgUrl = String.format("%suploads/user/%s/photo_raw.png?ts=%s", "http://chat-server.example:80/YAChatManage/resources/", "" + lUserIdx, "" + lTimeStamp);
        }
        return imgUrl;
    }

    /**
     * Same test as getImgUrl, but a bare file name goes under the user's "portrait" folder, e.g.
     * user 7 and "b.jpg" give "uploads/user/7/portrait/b.jpg".
     */
    public static String getUserBannerURL(long lUserIdx, String strFilename) {
        if (strFilename.indexOf("http://") < 0) {
            strFilename = String.format("%suploads/user/%s/portrait/%s", "http://chat-server.example:80/YAChatManage/resources/",
                    "" + lUserIdx, strFilename);
        }
        return strFilename;
    }

    /**
     * Always asks the crop endpoint for 750 by 410, the only non-zero size path through getImgCrop
     * here.
     */
    public static String getUserBannerCrop(long lUserIdx, String strFilename) {
        return getImgCrop(getUserBannerURL(lUserIdx, strFilename), 750, 410);
    }

    /**
     * Same scheme as getUserImg, for the file "photo_action.png".
     */
    public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh) {
        String imgUrl = "";
        if (!bRefresh) {
            imgUrl = String.format("%suploads/user/%s/photo_action.png", "http://chat-server.example:80/YAChatManage/resources/", "" + lUserIdx);
        } else {
            long lTimeStamp = MyUtil.getTodayTimestamp();
            imgUrl = String.format("%suploads/user/%s/photo_action.png?ts=%s", "http://chat-server.example:80/YAChatManage/resources/", "" + lUserIdx, "" + lTimeStamp);
        }
        return imgUrl;
    }

    /**
     * nType picks the folder and the id the file, e.g. nType 2 and group 7 give
     * "uploads/group2/group7.png".
     */
    public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh) {
        String imgUrl = "";
        if (!bRefresh) {
            imgUrl = String.format("%suploads/group%d/group%s.png", "http://chat-server.example:80/YAChatManage/resources/", nType, "" + lGroupIdx);
        } else {
            long lTimeStamp = MyUtil.getTodayTimestamp();
            imgUrl = String.format("%suploads/group%d/group%s.png?ts=%s", "http://chat-server.example:80/YAChatManage/resources/", nType, "" + lGroupIdx, "" + lTimeStamp);
        }
        return imgUrl;
    }

    /**
     * The platformId parameter is fixed; kind and idx come from the arguments, and the long id is
     * turned into a string for %s.
     */
    public static String getQrcodeUrl(int nKind, long lIdx) {
        String url = String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s", "http://chat-server.example:80/YAChatManage/clientAPI/",
                "41",
                nKind, "" + lIdx);
        return url;
    }

    public static void setPingtaiAdminIdx(Context context, long lIdx) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_admin_idx", lIdx);
        editor.commit();
    }

    /**
     * Returns 0 when no id has been stored.
     */
    public static long getPingtaiAdminIdx(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        long lIdx = _pref.getLong("pingtai_admin_idx", 0);
        return lIdx;
    }

    public static void setPingtaiOldAdminIdx(Context context, long lIdx) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_old_admin_idx", lIdx);
        editor.commit();
    }

    /**
     * Returns 0 when no id has been stored, kept apart from "pingtai_admin_idx".
     */
    public static long getPingtaiOldAdminIdx(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        long lIdx = _pref.getLong("pingtai_old_admin_idx", 0);
        return lIdx;
    }

    /**
     * A null argument is ignored, so the previously stored text stays in place.
     */
    public static void setTabInfoJObj(Context context, String strInfo) {
        if (strInfo == null) {
            return;
        }
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("tab_info_jsonobj_info", strInfo);
        editor.commit();
    }

    /**
     * Returns "{}" when nothing has been stored.
     */
    public static String getTabInfoJObj(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        String strInfo = _pref.getString("tab_info_jsonobj_info", "{}");
        return strInfo;
    }

    public static void setGonggaoInfoJArr(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("gonggao_info_json_info", strInfo);
        editor.commit();
    }

    /**
     * Defaults to "{}", which getGonggaoImgUrl treats the same as an empty string, meaning nothing
     * is stored.
     */
    public static String getGonggaoInfoJArr(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        String strInfo = _pref.getString("gonggao_info_json_info", "{}");
        return strInfo;
    }

    /**
     * Returns "" when the stored text is empty or "{}", or when parsing fails, for example on an
     * array. A missing "filePath" gives null, which makes getImgUrl throw; the catch turns that
     * into "" as well.
     */
    public static String getGonggaoImgUrl(Context context) {
        try {
            String strJsonInfo = getGonggaoInfoJArr(context);
            if (!strJsonInfo.equals("") && !strJsonInfo.equals("{}")) {
                JSONObject jGonggao = JSONObject.parseObject(strJsonInfo);
                String strFilePath = jGonggao.getString("filePath");
                return getImgUrl(strFilePath);
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Chooses "gonggao_loading.jpg" or "gonggao.jpg" by plain concatenation, so DIR_TEMP has to
     * end with a path separator.
     */
    public static String getGonggaoFilePath(boolean bLoading) {
        return bLoading ?
                String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg") :
                String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
    }

    public static void setBlockMenu(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("block_menu_info_json_info", strInfo);
        editor.commit();
    }

    /**
     * Returns "{}" when nothing has been stored.
     */
    public static String getBlockMenu(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        String strInfo = _pref.getString("block_menu_info_json_info", "{}");
        return strInfo;
    }

    public static boolean isBlockUrl(Context context, String strUrl) {
        try {
            String strBlockMenu = getBlockMenu(context);
            String[] lstBlockMenu = strBlockMenu.split(";");
            for (int i = 0; i < lstBlockMenu.length; i++) {
                if (lstBlockMenu[i].trim().length() > 0 && strUrl.contains(lstBlockMenu[i].trim())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setXinpengyouBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("xinpengyou_badge_cnt", nCnt);
        editor.commit();
    }

    /**
     * Returns 0 until a count is stored.
     */
    public static int getXinpengyouBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        int nCnt = _pref.getInt("xinpengyou_badge_cnt", 0);
        return nCnt;
    }

    public static void setPengyouquanBadge(Context context, int nCnt) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pengyouquan_badge_cnt", nCnt);
        editor.commit();
    }

    /**
     * Returns 0 until a count is stored.
     */
    public static int getPengyouquanBadge(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        int nCnt = _pref.getInt("pengyouquan_badge_cnt", 0);
        return nCnt;
    }

    public static void setLanguage(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("_app_language", strInfo);
        editor.commit();
    }

    /**
     * Returns "zh" when no language has been stored.
     */
    public static String getLanguage(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        String strInfo = _pref.getString("_app_language", "zh");
        return strInfo;
    }

    public static void setSouyePageUrl(Context context, String strInfo) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("souye_page_url", strInfo);
        editor.commit();
    }

    /**
     * Returns an empty string when no page address has been stored.
     */
    public static String getSouyePageUrl(Context context) {
        SharedPreferences _pref = context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
        String strInfo = _pref.getString("souye_page_url", "");
        return strInfo;
    }
}
