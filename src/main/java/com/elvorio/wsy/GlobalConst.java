/*
 * Gathers the app's shared constants in one uninstantiated holder: storage paths, server endpoint
 * URLs, result codes, broadcast action names, integer type selectors and string keys. Every field
 * is public static final. The endpoint URLs are compile-time constants built by appending method
 * names to SERVER_API, so the compiler inlines them into calling classes, and changing the base
 * means recompiling those callers. ROOT_DIR comes from a runtime call to Environment, so ROOT_DIR,
 * CACHE_DIR and DIR_TEMP are not constant expressions and are computed once, when this class first
 * initializes.
 */
package com.elvorio.wsy;

import android.os.Environment;

/**
 * 全局静态变量们
 */
public class GlobalConst {

	/**
	 * Code that reads or writes under this name must use this same constant, since any other
	 * string would address a separate store.
	 */
	public static final String PREFERENCE_NAME = "preference_wsy";

	/** 外部SD卡根目录 */
	public static final String ROOT_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath();

	/** 缓存根目录 */
	public static final String CACHE_DIR = ROOT_DIR + "/.wsy";

	/** 临时文件夹 */
	public static final String DIR_TEMP = CACHE_DIR + "/temp/";

	/**
	 * The value ends in an open "redirect_url=" query parameter, so the target is appended
	 * directly after it; a target containing characters such as & or ? would need URL encoding to
	 * stay inside that parameter.
	 */
	public static final String redirect_url = "http://shop.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	/**
	 * Ends with a slash, so callers append a relative path without adding a separator of their
	 * own.
	 */
	public static final String link_url = "http://shop.example/weixinpl/mshop/";
	/**
	 * Held as a String rather than an int, so any numeric comparison needs parsing first.
	 */
	public static final String platformId = "206";

	/** 接收结果OK */
	public static final String RESULT_OK = "1";
	/** 参数错误 */
	public static final String RESULT_ERROR_PARAM = "-1";
	/** 被冻结 */
	public static final String RESULT_ERROR_DONGJIE = "-102";
	/** 不存在 */
	public static final String RESULT_ERROR_BUCUNZAI = "-103";
	/** 莫名总错误 */
	public static final String RESULT_ERROR_OTHER = "-104";

	/**
	 * The RESULT_* codes above are Strings such as "1" and "-104", so comparisons against them
	 * need equals(); == on strings built at runtime can fail even when the text matches.
	 */
	public static final String _STATUS = "result";
	public static final String _MSG = "msg";

	/**
	 * This URL spells out the same host and port as SERVER_ADDR instead of being built from it, so
	 * moving the server means editing both strings. Port 80 is the HTTP default, so writing it out
	 * does not change the address.
	 */
	public static final String URL_APP_DOWNLOAD = "http://app.server.example:80/YAChatManage/App/download";

	/** banner切换间隔 单位：毫秒（默认） */
	public static final int SLIDE_CYCLE_S = 5000;

	/** 服务器地址 */
	public static final String SERVER_API = "http://app.server.example:80/YAChatManage/clientAPI/";
	/** 服务器地址 */
	public static final String SERVER_RESOURCE = "http://app.server.example:80/YAChatManage/resources/";
	/** 服务器地址 */
	public static final String SERVER_ADDR = "http://app.server.example:80/";
	/**
	 * SERVER_ADDR + YACHATMANAGE_VERSION + "clientAPI/" spells exactly the SERVER_API string, and
	 * adding "resources/" instead gives SERVER_RESOURCE. All three are written as separate
	 * literals, though, so editing one does not update the others.
	 */
	public static final String YACHATMANAGE_VERSION = "YAChatManage/";
	
	/** splash广播 */
	public static final String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo";
	/**
	 * 首页tab列表内容
	 */
	public static final String API_TAB_LIST_INFO = SERVER_API
			+ "getTabMenuList";
	/**
	 * 拉所有tab列表
	 */
	public static final String API_TAB_INFO = SERVER_API
			+ "getTabMenuInfo";
	/**
	 * 手机号发给服务器，找好友
	 */
	public static final String API_TONGXUNLU = SERVER_API
            + "getMemberFromPhoneNums";
	/**
	 * 好友添加列表
	 */
	public static final String API_HAOYOU_LIEBIAO = SERVER_API
			+ "getMsgFriendList";
	/** 拉好友申请请求 */
	public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API
			+ "requestMsgFriendList";
	/** 同意添加好友 */
	public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API
			+ "permitAddMsgFriend";
	/** 加好友 requestAddMsgFriend */
	public static final String API_JIA_HAOYOU = SERVER_API
			+ "requestAddMsgFriend";
	/**
	 * 获取所有团队好友
	 */
	public static final String API_TUANDUI_LIEBIAO = SERVER_API
			+ "getFriendList";
	/** 被屏蔽的团队好友列表 */
	public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API
			+ "getFriendBlockList";
	/** 被屏蔽的好友列表 getMsgFriendBlackList */
	public static final String API_YIPINGBI_HAOYOU = SERVER_API
			+ "getMsgFriendBlackList";
	/**
	 * 团队群列表
	 */
	public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API
			+ "getGroupContactList";
	/**
	 * 团队群删除
	 */
	public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API
			+ "deleteGroupContact";
	/** 团队成员资料 */
	public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API
			+ "getFriendInfo";
	/** 用户屏蔽设定 */
	public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API
			+ "setBlockFriend";
	/**
	 * 团队创建
	 */
	public static final String API_TUANDUI_CHUANGJIAN = SERVER_API
			+ "makeGroup";
	/** 好友群创建 */
	public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API
			+ "makeMsgGroup";
	/**
	 * 获取组群列表
	 */
	public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList";
	/**
	 * 获取组群资料
	 */
	public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";
	/** 获取组群成员 */
	public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API
			+ "getGroupMember";
	/** 组群成员添加和删除 */
	public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API
			+ "addDelGroupUser";
	/** 组群成员添加和删除 */
	public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API
			+ "addDelMsgGroupUser";
	/** 组群公告 */
	public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews";
	/** 头像 */
	public static final String API_QUN_TOUXIANG = SERVER_API
			+ "uploadGroupIcon";
	/** 群解散 */
	public static final String API_QUN_JIESAN = SERVER_API + "dissolveGroup";
	/** 群退出 */
	public static final String API_QUN_TUICHU = SERVER_API + "outGroup";
	/** 组群名称 */
	public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName";



	/** 用户屏蔽播放朋友圈 */
    public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction";
	/** 拉去屏蔽朋友圈列表 */
	public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList";
		/** 删除好友 */
	public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend";

	/** 更新用户资料 */
	public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo";
	/**
	 * 获取用户资料
	 */
	public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";
	/**
	 * 用户基本资料设置
	 */
	public static final String API_USER_INFO = SERVER_API + "setUserInfo";
	/**
	 * 用户头像上传
	 */
	public static final String API_USER_PORTRAIT = SERVER_API
			+ "uploadUserPortrait";
	/**
	 * 用户背景上传
	 */
	public static final String API_USER_TOUXIANG = SERVER_API
			+ "uploadUserImage";
	/** 隐藏手机号 */
	public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API
			+ "setPhoneHidden";
	/** 屏蔽好友 */
	public static final String API_YONGHU_PINGBI = SERVER_API
			+ "setMsgFriendBlack";
	/** 备注设置 setMsgFriendComment */
	public static final String API_BEIZHU_SHEZHI = SERVER_API
			+ "setMsgFriendComment";
	/** 通过注册好友手机号码获取用户信息  getMemberByPhone */
	public static final String API_GET_MEMBER_BY_PHONE = SERVER_API
			+ "getMemberByPhone";
	/**
	 * 朋友圈列表 功能点：朋友名字，内容，头像，赞个数，评论个数，点赞、评论列表
	 */
	public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API
			+ "getActionList";
	/**
	 * 朋友圈自己的列表
	 */
	public static final String API_PENGYOUQUN_GEREN = SERVER_API
			+ "getMyActionList";
	/** 点赞 */
	public static final String API_PENGYOUQUN_ZAN = SERVER_API
			+ "setActionLike";
	/** 评论 */
	public static final String API_PENGYOUQUN_PINGLUN = SERVER_API
			+ "setActionComment";
	/**
	 * 点赞评论总数
	 */
	public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API
			+ "getCommentCount";
	/**
	 * 点赞评论列表
	 */
	public static final String API_PENGYOUQUN_ACTION = SERVER_API
			+ "getCommentList";
	/** 朋友圈详情 */
	public static final String API_PENGYOUQUN_XINGQING = SERVER_API
			+ "getActionInfo";
	/** 新增朋友圈 createAction */
	public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction";
	/** 删除朋友圈 */
	public static final String API_PENGYOUQUN_SHANCHU = SERVER_API
			+ "removeAction";
	/** 上传朋友圈图片 */
	public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API
			+ "uploadSingleImage";
	/** 多张朋友圈上传接口 */
	public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API
			+ "uploadMultiImage";
	/** 点赞评论删除 */
	public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API
			+ "deleteActionTemp";
	/** 平台评分 setPlatformZan */
	public static final String API_PINGTAI_PINGJIA = SERVER_API
			+ "setPlatformZan";
	/** 平台在线状态 checkAdminKehuTime */
	public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API
			+ "checkAdminKehuTime";
	/** 投诉群 setGroupReport */
	public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport";
	/** 投诉用户 setUserReport */
	public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport";
	/**
	 * 聊天清空（单个好友） 功能点：清空接口
	 */
	public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll";
	/**
	 * 聊天清空（单个群组） 功能点：清空接口
	 */
	public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll";
	/** 拉取文件裁剪图保存 */
	public static final String API_IMG_CROP = SERVER_API + "getCropImage";

	/**
	 * Action strings carry a package-style prefix so they stay distinct from other apps' actions.
	 * A sender and a receiver match only when both use the identical string, so these constants
	 * should be shared rather than retyped. The prefix is com.elvorio.wsy, while BuildConfig's
	 * APPLICATION_ID is a different value.
	 */
	public static final String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing";
	public static final String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";
	public static final String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";
	public static final String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";
	public static final String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh";
	public static final String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";
	public static final String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";

	/**
	 * IMG_RAW is 0 and the other IMG_* values are distinct positive numbers, so 0 never collides
	 * with a sized variant. IMG_USER_BANNER's 10 also lies outside the 50 to 200 run.
	 */
	public static final int IMG_RAW = 0;
	public static final int IMG_50 = 50;
	public static final int IMG_80 = 80;
	public static final int IMG_100 = 100;
	public static final int IMG_150 = 150;
	public static final int IMG_200 = 200;
	/** 用户banner图 */
	public static final int IMG_USER_BANNER = 10;

	/**
	 * These selectors reuse 0 and 1, as do GROUP_TUANDUI/GROUP_HAOYOU, and QRCORD_* reuses 0 to 4.
	 * A bare int therefore cannot show which set it belongs to; the receiver has to know the set
	 * from context.
	 */
	public static final int MEDIA_TYPE_IMAGE = 0;
	public static final int MEDIA_TYPE_VIDEO = 1;

	/** 团队列表用标示 */
    public static final int GROUP_TUANDUI = 0;
    /** 好友列表用的标示 */
    public static final int GROUP_HAOYOU = 1;

	// 动态二维码的类型选择器，
	/** 安卓市场 */
	public static final int QRCORD_ANZHUO = 0;
	/** 苹果市场 */
	public static final int QRCORD_PINGGUO = 1;
	/** 我的二维码 */
	public static final int QRCORD_WODE = 2;
	/** 团贷二维码 */
	public static final int QRCORD_TUANDAI = 3;
	/** 聊天室 */
	public static final int QRCORD_LIAOTIANSHI = 4;

	/**
	 * Each key's value repeats its constant's name, so two keys collide only if two names do. Code
	 * storing a value and code reading it back must use the same constant.
	 */
	public static final String IT_KEY_1 = "IT_KEY_1";
	public static final String IT_KEY_2 = "IT_KEY_2";
	public static final String IT_KEY_3 = "IT_KEY_3";
	public static final String IT_KEY_4 = "IT_KEY_4";
	public static final String IT_KEY_5 = "IT_KEY_5";
	public static final String IT_KEY_IDX = "IT_KEY_IDX";
	public static final String IT_KEY_TYPE = "IT_KEY_TYPE";
	/** 二维码，判断是什么页面来的 */
	public static final String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
	/**
	 * Separate from IT_KEY_FROME_TYPE and IT_KEY_TYPE; the three are different strings, and a
	 * value stored under one is not found under another.
	 */
	public static final String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
	/** 删除团队群等，返回值的key */
	public static final String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
	/**
	 * Like the keys above, these rely on the value text being unique; adding a key whose string
	 * duplicates an existing one would make both refer to the same entry.
	 */
	public static final String IT_KEY_ITEM = "IT_KEY_ITEM";
	public static final String IT_KEY_ARRAY = "IT_KEY_ARRAY";
	public static final String IT_KEY_NAME = "IT_KEY_NAME";
	public static final String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";

}
