/*
 * Sends the app's client API requests and reports each result to a caller's Handler. A caller
 * picks an integer request type, and get, getWithHeader or post maps it to a URL under the API
 * base through getApiUrl. The request goes through one of two shared static HTTP clients, and
 * gotoHandler later posts a Message whose Bundle carries the type, a result state, the response
 * text and relIdx. post signs its parameters with a ya_sign value, and it hands the five upload
 * types to HttpFileUpload, which reads its inputs from param1 to param4. Static helpers build
 * resource URLs for portraits, photos, media and video thumbnails.
 */
package org.selrivo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.elvorio.wsy.Utils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.apache.http.Header;

/**
 * The request type constants serve both as case labels in getApiUrl and post and as the "type"
 * value echoed back to the handler, so each must stay unique. Two cases with the same value in one
 * switch will not compile.
 */
public class MyHttpConnection {
	
	//自定义返回 状态结果
	public static final int NET_RESULT_OK = 0; //成功
	/**
	 * 上传聊天视频，开始
	 */
	public static final int UploadChatVideoStart = 600;
	/**
	 * 上传聊天视频，进度条
	 */
	public static final int UploadChatVideoProgress = 601;
	/**
	 * 上传聊天视频，取消
	 */	
	public static final int UploadChatVideoCancel = 602;
	
	/**
	 * 粘贴信息刷新
	 */
	public static final int PasteRefresh = 500;
	/**
	 * 长按显示menu
	 */
	public static final int ShowActionMenu = 501;
	/**
	 * 关闭和客服聊天窗口
	 */
	public static final int CloseChatWindow = 502;

	
	/**
	 * Sent for every HTTP failure callback, whether the server returned a bad status or the
	 * connection failed. The handler cannot tell these apart.
	 */
	public static final int NET_RESULT_ERROR_SERVER = 1; //服务器返回错误 
	/**
	 * Sent without any network call when post gets a null context, or when an upload's file path
	 * is empty, not present, or cannot be opened.
	 */
	public static final int NET_RESULT_ERROR_CONTENT = 2; //客户端内容错误
	
	public static final String platformId = "41";
	
	public static final String redirect_url = "http://www.mall-portal.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
//	百度地图逆地理编码接口
	public static final String geocoder_url = "http://api.map.baidu.com/geocoder?output=json&key=YOUR_BAIDU_MAP_KEY&location=";

//	手机端跳转到的商城链接
		public static final String link_url = "http://www.mall-portal.example/weixinpl/mshop/";
		public static final String server_url = "http://app.mall-portal.example:80/";
		/**
		 * Every endpoint URL is this prefix plus an endpoint name, joined by getAbsoluteUrl with
		 * serverType 1.
		 */
		public static final String server_api_url = "http://app.mall-portal.example:80/YAChatManage/clientAPI/";
		public static final String server_base_url = "http://app.mall-portal.example:80/YAChatManage/";
		/**
		 * This is the prefix for every URL built by the portrait, photo, image, media and
		 * thumbnail helpers below.
		 */
		public static final String server_resource_url = "http://app.mall-portal.example:80/YAChatManage/resources/";

	
	// 公用
	public static final int sendSMS = 2; //发送短信
	
	// 登录
	public static final int loginUser = 1; //登录用户
	public static final int registerUser = 3; //注册用户
	public static final int findUserPass = 4; //找回用户密码
	public static final int resetUserPass = 5; //重置用户新密码
	
	// 个人新闻
	public static final int getLastNewsList = 6; //获取最新新闻信息
	public static final int getHotNewsList = 305; //获取热门新闻信息
	
	// 个人聊天
	public static final int getFriendChatList = 7; //获取好友聊天列表最新会话信息
	public static final int getFriendChatListMore = 53; //获取好友聊天列表更多历史会话信息
	public static final int uploadMsgFile = 8; //上传信息文件
	public static final int sendMsgFriend = 9; //发送给好友信息
	public static final int setProtectFriend = 10; //设置消息保密 
	public static final int getFriendChatInfo = 11; //获取好友聊天信息
	
	// 群组聊天
	public static final int getGroupChatList = 12; //获取群组聊天列表最新会话信息
	public static final int getGroupChatListMore = 54; //获取群组聊天列表更多历史会话信息
	public static final int sendMsgGroup = 13; //发送给群组信息
	public static final int getGroupChatInfo = 16; //获取所有群组聊天信息
	
	// 公众平台
	public static final int getPlatformMsgInfo = 17; //获取公众会话历史信息
	public static final int getMsgPlatformList = 34; //获取新闻列表信息
	public static final int getMsgPlatformListMore = 55; //获取更多新闻列表信息
	public static final int sendMsgPlatform = 37; //发送新闻信息
	
	// 相关设置
	public static final int setFriendChatNoAll = 19; //设置好友全部消息免打扰
	public static final int setFriendComment = 21; //设置好友备注名
	public static final int setFriendChatNoTake = 22; //设置好友新消息提醒
	
	// 群组设置
	public static final int setMsgFriendBlack = 304; //设置或解除好友到黑名单
	public static final int setGroupChatNoTake = 23; //设置群组新消息提醒
	public static final int setGroupChatNoAll = 24; //设置群组全部消息免打扰
	public static final int setGroupComment = 25; //设置群组备注名
	public static final int getGroupMember = 29; //获取群组成员
	public static final int addGroupUser = 30; //添加群组成员
	public static final int delGroupUser = 31; //删除群组成员
	public static final int checkVersion = 47; //获取版本信息
	public static final int getMsgFriendBlackList = 303; //获取好友黑名单（拒绝列表）
	public static final int checkBlockFriend = 62; //判断是否被拉黑
	public static final int dissolveGroup = 60; //解散群组
	public static final int setBlockFriend = 61; //设置拉黑好友
	public static final int setUserReport = 63; //建议报告

	
	// 好友通信录
	public static final int getFriendInfo = 20; //获取好友个人信息
	public static final int getGroupInfo = 18; //获取群组信息
		
	public static final int getFriendList = 26; //获取好友列表

	
	// 通信录
	public static final int getGroupContactList = 27; //获取群组通信录
	public static final int makeGroup = 28; //建立讨论组
	/**
	 * Has its own endpoint, "makeMsgGroup", separate from the one used by makeGroup.
	 */
	public static final int makeMsgGroup = 281; //建立讨论组
	public static final int deleteGroupContact = 32; //删除群组通信录
	public static final int addGroupToContact = 33; //添加群组到通信录
	public static final int outGroup = 59; //推出群组，删除群组通信录
	public static final int uploadGroupIcon = 58; //上传群组icon
	public static final int setPhoneHidden = 57; //是否隐藏手机

	public static final String EMOJI_PATH = "images/large/"; //图片存放

	// 系统配置
	public static final int getMenuList = 35; //获取底部菜单列表
	public static final int uploadUserPortrait = 302; //用户头像上传
	public static final int uploadUserImage = 41; //用户图片上传
	
	public static final int getNewsInfo = 36; //获取新闻内容
	/**
	 * Uses the same "getNewsInfo" endpoint as getNewsInfo. Only the type echoed to the handler
	 * tells the two replies apart.
	 */
	public static final int getNewsInfo2 = 56; //获取新闻内容
	

	public static final int uploadVideoThumb = 15; //视频第一帧
	public static final int UploadChatVideo = 14; //上传聊天视频
	
	public static final int setUserInfo = 40; //设置个人信息
	
	public static final int setPlatformChatNoTake = 38; //设置系统平台消息提醒
	public static final int setPlatformChatNoAll = 39; //设置系统平台全部消息免打扰
	
	public static final int getUserAddressList = 42;//获取用户地址列表
	public static final int addUserAddress = 43;//添加用户地址
	public static final int editUserAddress = 44;//编辑用户地址
	public static final int setUserAddressDefault = 45;//设置默认地址
	public static final int deleteUserAddress = 46; //删除用户地址

	public static final int changeUserPhone = 48;
	public static final int getHelpList = 49;
	public static final int sendFeedback = 50;
	
	public static final int logoutUser = 51;
	
	//退出并删除一些信息
	public static final int logoutUser2 = 52;
	
	/**
	 * These friend-related codes start at 101, well above the small numbers used elsewhere. Adding
	 * a new code needs a check against every existing value, because a case clash will not
	 * compile.
	 */
	public static final int getMemberByPhone = 102; //根据昵称或手机号获取成员（邀请好友时，查询好友用）
	public static final int requestAddMsgFriend = 101; //添加好友
	public static final int getMsgFriendList = 261; //获取好友列表（聊天界面等）
	
	public static final int requestMsgFriendList = 103; //添加好好友列表（通信录中获取）
	public static final int getMemberFromPhoneNums = 105; //获取手机通信录好友
	public static final int permitAddMsgFriend = 104; //查询是否为好友
	
	public static final int getConstantList = 301; //获取静态常量列表（关于我们等）
			

	/**
	 * Both clients are static and shared by every instance. The constructor arguments turn off the
	 * NoHttpResponseException workaround and set the HTTP and HTTPS ports to 80 and 443.
	 */
	private static AsyncHttpClient aclient = new AsyncHttpClient(false,80,443);
	/**
	 * A SyncHttpClient blocks the calling thread until the response is handled. Its callbacks, and
	 * therefore gotoHandler, run before get or post returns. A request is routed here when its
	 * params contain the key "isSync".
	 */
	private static AsyncHttpClient sclient = new SyncHttpClient(false,80,443);
	/*调试模式
	 * 0: 正常 
	 * 1: 测试模式 
	 */
	public static int isDebug = 0; //正常
	public static boolean DEBUGLOG = true;
	public static String file_cache_path = "";

	
	long endTime;
	long startTime;
	/**
	 * This field is static, so every call on any instance replaces it. The last caller's context
	 * is the one that HttpFileUpload and the application cast use.
	 */
	static Context mContext = null;
	/**
	 * Read when the response arrives, not when the request is sent. Calling get or post again on
	 * the same instance before a reply comes back redirects that earlier reply to the new handler
	 * and type.
	 */
	Handler mHandler = null;
	/**
	 * Echoed back to the handler as "type". HttpFileUpload also uses it to choose which form
	 * fields to send.
	 */
	int req_type = 0;
	
	
	/**
	 * The application context cast to MyGlobal. The context passed to get or post must belong to
	 * an application of that class, or the cast throws. Uploads read the current user from it.
	 */
	static MyGlobal myglobal = null;

	int retryCount = 0;
	public boolean bRefresh = false;
	
	/**
	 * Inputs for uploads only. param1 is the local file path, param2 the new file name (the group
	 * index for group icons), param3 the file type and param4 the group flag. Set them before
	 * calling post with an upload type.
	 */
	public String param1 = "";
	public String param2 = "";
	public String param3 = "";
	public String param4 = "";
	public String param5 = "";
	/**
	 * Copied into every reply Bundle. It stays on the instance after the five-argument post sets
	 * it, so later calls on the same instance report the same value.
	 */
	public String relIdx = "";
	/**
	 * Kept only so the request methods can test for the "isSync" key.
	 */
	RequestParams mParams = null;
	Header[] headers = null;

	MyHttpConnection mCon = null;
	public MyHttpConnection()
	{
		
	}
	
	/**
	 * Sends a GET with extra headers to the endpoint for type. params must not be null, because
	 * has() is called on it directly. Any "isSync" entry is sent along as a query parameter, since
	 * params are passed through unchanged.
	 */
	public void getWithHeader(Context context, int type, RequestParams params, Handler handler, Header[] headers) {
		
		mContext = context;
		req_type = type;
		mHandler = handler;
		mParams = params;
		mCon = this;
		this.headers = headers;
		String full_url = getApiUrl(type);
		myglobal = (MyGlobal) mContext.getApplicationContext();
		
		//处理返回内容
		if (mParams.has("isSync")) {
			// Passing the context lets the library group this request with others made from that
			// context.
			sclient.get(mContext, full_url, headers, params, new AsyncHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
					
					// The body is decoded with the platform's default charset before being handed
					// on as the "content" string.
					String response = new String(responseBody);
					
					gotoHandler(NET_RESULT_OK, response);
					
				}
				
				// The status code, headers, body and exception are all dropped. The handler
				// receives only ERROR_SERVER and an empty string.
				@Override
				public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {	
					
					//触发渲染事件
					gotoHandler(MyHttpConnection.NET_RESULT_ERROR_SERVER, "");
									
				}
				
				
			});	
			
		} else {
			// Returns at once. The library delivers the callbacks later, so replies reach the
			// handler asynchronously.
			aclient.get(mContext, full_url, headers, params, new AsyncHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
					
					String response = new String(responseBody);
					
					gotoHandler(NET_RESULT_OK, response);
					
				}
				
				@Override
				public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {	
					
					//触发渲染事件
					gotoHandler(MyHttpConnection.NET_RESULT_ERROR_SERVER, "");
									
				}
				
				
			});	
		}
	}
	
	/**
	 * Same flow as getWithHeader, without extra headers and without passing the context to the
	 * client. It also needs a non-null params.
	 */
	public void get(Context context, int type, RequestParams params, Handler handler) {
		
		mContext = context;
		req_type = type;
		mHandler = handler;
		mParams = params;
		mCon = this;
		String full_url = getApiUrl(type);
		myglobal = (MyGlobal) mContext.getApplicationContext();
		
		//处理返回内容
		if (mParams.has("isSync")) {
			sclient.get(full_url, params, new AsyncHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
					
					String response = new String(responseBody);
					
					gotoHandler(NET_RESULT_OK, response);
					
				}
				
				@Override
				public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {	
					
					//触发渲染事件
					gotoHandler(MyHttpConnection.NET_RESULT_ERROR_SERVER, "");
									
				}
				
				
			});	
			
		} else {
			aclient.get(full_url, params, new AsyncHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
					
					String response = new String(responseBody);
					
					gotoHandler(NET_RESULT_OK, response);
					
				}
				
				@Override
				public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {	
					
					//触发渲染事件
					gotoHandler(MyHttpConnection.NET_RESULT_ERROR_SERVER, "");
									
				}
				
				
			});	
		}
	}
	
	/**
	 * Stores relIdx on the instance before delegating, so the reply Bundle carries it.
	 */
	public void post(Context context, int type, RequestParams params, Handler handler, String relIdx){
		this.relIdx = relIdx;
		post(context, type, params, handler);
		
	}
	/**
	 * Signs the parameters, then either hands off to HttpFileUpload for the five upload types or
	 * posts the signed params to the type's endpoint.
	 */
	public void post(Context context, int type, RequestParams _params, Handler handler){
		
		mContext = context;
		req_type = type;
		mHandler = handler;
		RequestParams params = _params;
		// Replacing null with an empty RequestParams lets ya_sign be added and the "isSync" test
		// run without a null check.
		if (params == null) {
			params = new RequestParams();
		}
		mParams = params;
		mCon = this;
		// mContext was just set from the argument, so this tests the caller's context. It fails
		// before the application cast that would otherwise throw.
		if (mContext == null ){
			gotoHandler(NET_RESULT_ERROR_CONTENT, "");
			return;	
		}
		
		myglobal = (MyGlobal) mContext.getApplicationContext();
		// the signature is computed over the caller's original parameters
		String EncodeParams = Utils.getRequestParamValueList(_params);
	
		// The signature is two MD5 rounds: first over the encoded parameter list, then over that
		// digest joined with KEY. The ya_sign field is added afterwards, so it is not part of its
		// own input.
		String KEY = "SIGN_KEY_PLACEHOLDER";
		String signParams = MyUtil.getMD5(EncodeParams);
		
		
		signParams = MyUtil.getMD5(signParams + KEY);
		// When the caller passed a non-null object, params is that same object, so ya_sign is
		// written into it. Use a fresh RequestParams for each post so an old ya_sign is not signed
		// again.
		params.put("ya_sign",signParams);
		
		
		// Upload types have no case in getApiUrl and get "". The switch below returns for them
		// before this value is used.
		String full_url = getApiUrl(type);
		// Upload types return here. HttpFileUpload builds its own RequestParams, so neither the
		// caller's params nor ya_sign reach the upload request.
		switch (type) {
			case uploadMsgFile: {
				HttpFileUpload(getAbsoluteUrl(1, "uploadMsgFile"), param1, param2, param3, param4 );
				return;
			}
			// Video thumbnails go to the same endpoint as message files. The type still decides
			// the form fields in HttpFileUpload.
			case uploadVideoThumb: {
				HttpFileUpload(getAbsoluteUrl(1, "uploadMsgFile"), param1, param2, param3, param4 );
				return;
			}
			
			case uploadUserImage: {
				HttpFileUpload(getAbsoluteUrl(1, "uploadUserImage"), param1, param2, param3, param4 );
				return;
			}
			
			case uploadUserPortrait: {
				HttpFileUpload(getAbsoluteUrl(1, "uploadUserPortrait"), param1, param2, param3, param4 );
				return;
			}
			
			case uploadGroupIcon: {
				HttpFileUpload(getAbsoluteUrl(1, "uploadGroupIcon"), param1, param2, param3, param4 );
				return;
			}
			
			
				
		}
		
		DebugLog.i(full_url);
		
		//处理返回内容
		if (mParams.has("isSync")) {
			// The timeout (30000 ms, thirty seconds) and user agent are set on a shared static
			// client. They stay in effect for later get calls through that client too.
			sclient.setTimeout(30000);
			sclient.setUserAgent("weisanyun");
			sclient.post(full_url, params, new AsyncHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
					
					String response = new String(responseBody);
					DebugLog.i(response);
					
					gotoHandler(NET_RESULT_OK, response);
					
				}
				
				@Override
				public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {	
					
					// Logs the raw status, the header array, the body array and the exception. The
					// arrays print as object references, not their contents.
					Log.i("------------", statusCode+"");
					Log.i("------------", header+"");
					Log.i("------------", responseBody+"");
					Log.i("------------", error+"");
					
					//触发渲染事件
					gotoHandler(MyHttpConnection.NET_RESULT_ERROR_SERVER, "");
									
				}
				
				
			});	
			
			} else {
			// Same settings as the blocking branch, applied to the shared async client.
			aclient.setTimeout(30000);
			aclient.setUserAgent("weisanyun");
			aclient.post(full_url, params, new AsyncHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {
					
					String response = new String(responseBody);
					DebugLog.i(response);
					
					gotoHandler(NET_RESULT_OK, response);
					
				}
				
				@Override
				public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {		
					Log.i("------------", statusCode+"");
					Log.i("------------", header+"");
					Log.i("------------", responseBody+"");
					Log.i("------------", error+"");
					
					//触发渲染事件
					gotoHandler(MyHttpConnection.NET_RESULT_ERROR_SERVER, "");
									
				}
				
			});
			
		}
	}	
	
	/**
	 * The client API URL of a request type, "" for a type that has none.
	 */
	private static String getApiUrl(int type) {
		String full_url = "";
		// Each case appends an endpoint name to server_api_url; for example, loginUser (1) gives
		// server_api_url + "loginUser". Any type without a case keeps "", so a new request type
		// needs both a constant and a case here.
		switch (type) {
			case loginUser: {
				full_url = getAbsoluteUrl(1, "loginUser");
				break;
			}
			case sendSMS: {
				full_url = getAbsoluteUrl(1, "sendSMS");
				break;
			}
			case registerUser: {
				full_url = getAbsoluteUrl(1, "registerUser");
				break;
			}
			case findUserPass: {
				full_url = getAbsoluteUrl(1, "findUserPass");
				break;
			}
			case resetUserPass: {
				full_url = getAbsoluteUrl(1, "resetUserPass");
				break;
			}
			case getLastNewsList: {
				full_url = getAbsoluteUrl(1, "getLastNewsList");
				break;
			}
			case getFriendChatList: {
				full_url = getAbsoluteUrl(1, "getFriendChatList");
				break;
			}
			case getFriendChatListMore: {
				full_url = getAbsoluteUrl(1, "getFriendChatListMore");
				break;
			}
			case getFriendChatInfo: {
				full_url = getAbsoluteUrl(1, "getFriendChatInfo");
				break;
			}
			case getGroupChatList: {
				full_url = getAbsoluteUrl(1, "getGroupChatList");
				break;
			}
			case getGroupChatListMore: {
				full_url = getAbsoluteUrl(1, "getGroupChatListMore");
				break;
			}
			case getGroupChatInfo: {
				full_url = getAbsoluteUrl(1, "getGroupChatInfo");
				break;
			}
			case getPlatformMsgInfo: {
				full_url = getAbsoluteUrl(1, "getPlatformMsgInfo");
				break;
			}
			case getMsgPlatformList: {
				full_url = getAbsoluteUrl(1, "getMsgPlatformList");
				break;
			}
			case getMsgPlatformListMore: {
				full_url = getAbsoluteUrl(1, "getMsgPlatformListMore");
				break;
			}
			
			case setFriendChatNoAll: {
				full_url = getAbsoluteUrl(1, "setFriendChatNoAll");
				break;
			}
			case setFriendComment: {
				full_url = getAbsoluteUrl(1, "setFriendComment");
				break;
			}

			case setFriendChatNoTake: {
				full_url = getAbsoluteUrl(1, "setFriendChatNoTake");
				break;
			}
			
			case getFriendInfo: {
				full_url = getAbsoluteUrl(1, "getFriendInfo");
				break;
			}	
			
			case getFriendList: {
				full_url = getAbsoluteUrl(1, "getFriendList");
				break;
			}
			
			case getMenuList: {
				full_url = getAbsoluteUrl(1, "getMenuList");
				break;
			}	
			
			case getNewsInfo: {
				full_url = getAbsoluteUrl(1, "getNewsInfo");
				break;
			}	
			// Reuses the "getNewsInfo" endpoint, so only the echoed type distinguishes the two
			// requests.
			case getNewsInfo2: {
				full_url = getAbsoluteUrl(1, "getNewsInfo");
				break;
			}	
			case setPlatformChatNoTake: {
				full_url = getAbsoluteUrl(1, "setPlatformChatNoTake");
				break;
			}
			case setPlatformChatNoAll: {
				full_url = getAbsoluteUrl(1, "setPlatformChatNoAll");
				break;
			}
			case getUserAddressList: {
				full_url = getAbsoluteUrl(1, "getUserAddressList");
				break;
			}	
			case addUserAddress: {
				full_url = getAbsoluteUrl(1, "addUserAddress");
				break;
			}	

			case editUserAddress: {
				full_url = getAbsoluteUrl(1, "editUserAddress");
				break;
			}	
			
			case setUserAddressDefault: {
				full_url = getAbsoluteUrl(1, "setUserAddressDefault");
				break;
			}	
			
			case deleteUserAddress: {
				full_url = getAbsoluteUrl(1, "deleteUserAddress");
				break;
			}	
			
			case checkVersion: {
				full_url = getAbsoluteUrl(1, "checkVersion");
				break;
			}
			case getHelpList: {
				full_url = getAbsoluteUrl(1, "getHelpList");
				break;
			}
			case sendFeedback: {
				full_url = getAbsoluteUrl(1, "sendFeedback");
				break;
			}
			case changeUserPhone: {
				full_url = getAbsoluteUrl(1, "changeUserPhone");
				break;
			}
			case getMemberByPhone: {
				full_url = getAbsoluteUrl(1, "getMemberByPhone");
				break;
			}		
			case getMsgFriendList: {
				full_url = getAbsoluteUrl(1, "getMsgFriendList");
				break;
			}			
			
			case getGroupInfo: {
				full_url = getAbsoluteUrl(1, "getGroupInfo");
				break;
			}
			
			case getGroupMember: {
				full_url = getAbsoluteUrl(1, "getGroupMember");
				break;
			}
			
			
			case getGroupContactList: {
				full_url = getAbsoluteUrl(1, "getGroupContactList");
				break;
			}
			
			case makeGroup: {
				full_url = getAbsoluteUrl(1, "makeGroup");
				break;
			}
			case makeMsgGroup: {
				full_url = getAbsoluteUrl(1, "makeMsgGroup");
				break;
			}
			case requestAddMsgFriend: {
				full_url = getAbsoluteUrl(1, "requestAddMsgFriend");
				break;
			}
			// addGroupUser and delGroupUser share the "addDelGroupUser" endpoint, so the URL alone
			// does not tell them apart.
			case addGroupUser: {
				full_url = getAbsoluteUrl(1, "addDelGroupUser");
				break;
			}
			case setUserInfo: {
				full_url = getAbsoluteUrl(1, "setUserInfo");
				break;
			}	
			
			
			case delGroupUser: {
				full_url = getAbsoluteUrl(1, "addDelGroupUser");
				break;
			}
			
			case getMsgFriendBlackList: {
				full_url = getAbsoluteUrl(1, "getMsgFriendBlackList");
				break;
			}
			
			case setMsgFriendBlack: {
				full_url = getAbsoluteUrl(1, "setMsgFriendBlack");
				break;
			}
			
			case deleteGroupContact: {
				full_url = getAbsoluteUrl(1, "deleteGroupContact");
				break;
			}
			
			case setGroupComment: {
				full_url = getAbsoluteUrl(1, "setGroupComment");
				break;
			}
			
			case dissolveGroup: {
				full_url = getAbsoluteUrl(1, "dissolveGroup");
				break;
			}
			
			case outGroup: {
				full_url = getAbsoluteUrl(1, "outGroup");
				break;
			}
			case setPhoneHidden: {
				full_url = getAbsoluteUrl(1, "setPhoneHidden");
				break;
			}
			
			case addGroupToContact: {
				full_url = getAbsoluteUrl(1, "addGroupToContact");
				break;
			}
			
			case setGroupChatNoTake: {
				full_url = getAbsoluteUrl(1, "setGroupChatNoTake");
				break;
			}
			
			case setGroupChatNoAll: {
				full_url = getAbsoluteUrl(1, "setGroupChatNoAll");
				break;
			}
			
			case setProtectFriend: {
				full_url = getAbsoluteUrl(1, "setProtectFriend");
				break;
			}
			
			case sendMsgFriend: {
				full_url = getAbsoluteUrl(1, "sendMsgFriend");
				break;
			}
			
			case sendMsgGroup: {
				full_url = getAbsoluteUrl(1, "sendMsgGroup");
				break;
			}
			
			case requestMsgFriendList: {
				full_url = getAbsoluteUrl(1, "requestMsgFriendList");
				break;
			}
			
			case sendMsgPlatform: {
				full_url = getAbsoluteUrl(1, "sendMsgPlatform");
				break;
			}
			
			case getConstantList: {
				full_url = getAbsoluteUrl(1, "getConstantList");
				break;
			}
			
			case setBlockFriend: {
				full_url = getAbsoluteUrl(1, "setBlockFriend");
				break;
			}
			
			case setUserReport: {
				full_url = getAbsoluteUrl(1, "setUserReport");
				break;
			}
			
			case checkBlockFriend: {
				full_url = getAbsoluteUrl(1, "checkBlockFriend");
				break;
			}
			
			case getMemberFromPhoneNums: {
				full_url = getAbsoluteUrl(1, "getMemberFromPhoneNums");
				break;
			}
			
			case logoutUser: {
				full_url = getAbsoluteUrl(1, "logoutUser");
				break;
			}
			
			// Reuses the "logoutUser" endpoint. The separate type lets the handler react
			// differently to the reply.
			case logoutUser2: {
				full_url = getAbsoluteUrl(1, "logoutUser");
				break;
			}
			case permitAddMsgFriend: {
				full_url = getAbsoluteUrl(1, "permitAddMsgFriend");
				break;
			}
			
			case getHotNewsList: {
				full_url = getAbsoluteUrl(1, "getHotNewsList");
				break;
			}
			
		}
		return full_url;
	}

	/**
	 * Posts one local file as multipart form data to urlString. The file must pass the non-empty
	 * check and MyUtil.checkAlreadyDowned, or ERROR_CONTENT is sent and nothing is posted.
	 */
	private void HttpFileUpload(String urlString, String filePath, String newFileName, String fileType, String isGroup) {
		
		if (filePath == null || filePath.equals("") || !MyUtil.checkAlreadyDowned(filePath) ) {
			gotoHandler(NET_RESULT_ERROR_CONTENT, "");
			return;
		}
		
		File uploadFile = new File(filePath);
		
		RequestParams params = new RequestParams();
		
		FileInputStream mFileInputStream;
		try {
			mFileInputStream = new FileInputStream(uploadFile);
			// The open stream goes into the params under "file", so the library sends it as a form
			// part when the request runs.
			params.put("file", mFileInputStream);
			
			// The form fields depend on req_type. Message files and video thumbnails send the
			// name, type and group flag from param2 to param4, plus the user index as actionIndex.
			// The image, portrait and group-icon uploads send the user token and an install id
			// from secure preferences. myglobal.user must be set for every upload type.
			if (req_type == uploadMsgFile||req_type == uploadVideoThumb) {
				params.put("fileName", newFileName);
				params.put("fileType", fileType);
				params.put("isGroup", isGroup);	
				params.put("actionIndex", ""+myglobal.user.getUserIdx());	
			} else if (req_type == uploadUserImage) {
				params.put("userToken", myglobal.user.getUserToken());
				params.put("installId", MyUtil.readSecurePrefer(mContext, "wsy_getui_cid"));
				params.put("type", fileType);
			} else if (req_type == uploadGroupIcon) {
				params.put("userToken", myglobal.user.getUserToken());
				params.put("installId", MyUtil.readSecurePrefer(mContext, "wsy_getui_cid"));
				// For group icons, param2 carries the group index rather than a file name.
				params.put("groupIdx", newFileName);
			} else if (req_type == uploadUserPortrait) {
				params.put("userToken", myglobal.user.getUserToken());
				params.put("installId", MyUtil.readSecurePrefer(mContext, "wsy_getui_cid"));
				params.put("type", fileType);
			}
			
			// A new client is built for each upload, so the timeout set on the shared clients in
			// post does not apply here.
			AsyncHttpClient upload_client = new AsyncHttpClient();
			upload_client.setUserAgent("weisanyun");
			upload_client.post(urlString, params, new AsyncHttpResponseHandler(){
				
				@Override
				public void onSuccess(int statusCode, Header[] header, byte[] responseBody) {		
					String response = new String(responseBody);
					DebugLog.i(response);
					gotoHandler(NET_RESULT_OK, response);
				}
				
				@Override
				public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {		
					//触发渲染事件
					gotoHandler(MyHttpConnection.NET_RESULT_ERROR_SERVER, "");
				}

			});
			
		} catch (FileNotFoundException e) {
			// The file passed the existence check but could not be opened. This is reported as a
			// content error, the same as a bad path.
			gotoHandler(NET_RESULT_ERROR_CONTENT, "");
		}
		
	}
	
	/**
	 * Only serverType 1 produces a URL. Any other value returns "", and so does a request to an
	 * empty URL. For example, getAbsoluteUrl(1, "outGroup") gives server_api_url + "outGroup".
	 */
	public static String getAbsoluteUrl(int serverType, String relativeUrl) {
    	String full_url = "";
		if (serverType == 1) {
			full_url = server_api_url + relativeUrl;
		}
		return full_url;
    }
	
	/**
	 * Type 0 is a user photo at uploads/user/<relIdx>/photo.png. Any other type is a group icon
	 * stored in a folder chosen by relIdx % 1000; for example, relIdx 12345 gives
	 * uploads/group345/group12345.png. The ts query always appears, holding
	 * MyUtil.getTodayTimestamp() when refresh is true and empty otherwise. width and height are
	 * ignored.
	 */
	public static String getPortraitURL(long relIdx, int type, boolean refresh, int width, int height) {
    	String full_url = "";
    	long tod = MyUtil.getTodayTimestamp();

	    if (type == 0) {
	    	full_url = MyHttpConnection.server_resource_url+"uploads/user/" + relIdx + "/photo.png?ts="+ (refresh?tod:"");
	    } else {		
	    	full_url = MyHttpConnection.server_resource_url+"uploads/group" + (relIdx%1000) + "/group" + relIdx + ".png?ts="+ (refresh?tod:"");
	    }
	    
		return full_url;
    }
	
	/**
	 * Same as getPortraitURL, except users get photo_raw.png. Group URLs are identical to
	 * getPortraitURL's.
	 */
	public static String getLargePortraitURL(long relIdx, int type, boolean refresh, int width, int height) {
    	String full_url = "";
    	long tod = MyUtil.getTodayTimestamp();

	    if (type == 0) {
	    	full_url = MyHttpConnection.server_resource_url+"uploads/user/" + relIdx + "/photo_raw.png?ts="+ (refresh?tod:"");
	    } else {		
	    	full_url = MyHttpConnection.server_resource_url+"uploads/group" + (relIdx%1000) + "/group" + relIdx + ".png?ts="+ (refresh?tod:"");
	    }

		return full_url;
    }
	
	/**
	 * Only when both width and height are 0 is the raw variant requested; for example, "a/b.png"
	 * becomes "a/b_raw.png". A path without a usable extension makes getRawImagePath return "",
	 * which leaves just server_resource_url.
	 */
	public static String getPhotoURL(String pathDir, int width, int height) {
		String full_url = "";
		if (width == 0 && height ==0) {
			full_url = server_resource_url + getRawImagePath(pathDir);
		}else{
			full_url = server_resource_url + pathDir;
		}
		return full_url;
    }

	public static String getImageURL(String pathDir) {
		return server_resource_url + pathDir;
    }
	
	public static String getMediaURL(String pathDir) {
		return server_resource_url + pathDir;
    }
	
	/**
	 * In uploading media, we create a thumbnail for it. A thumbnail has the same name 
	 * as its corresponding file, except that has extent name ".jpg" instead of its 
	 * media file type.
	 */
	public static String getVideoThumbnailURL(String pathDir, int width, int height) {
		String full_url = "";
		
		// Returns "" rather than a bare resource prefix for an empty path.
		if (pathDir == null || pathDir.trim().length() == 0) return full_url;
		
		int pos = pathDir.lastIndexOf(".");
		// A pos below 1 rejects both a path with no dot and one whose only dot is its first
		// character. For example, "v/clip.mp4" becomes server_resource_url + "v/clip.jpg".
		if (pos < 1) return full_url;
		
		// To get the name of thumbnail preview of the video/media file 
		pathDir = pathDir.substring(0, pos) + ".jpg";
		
		full_url = server_resource_url + pathDir;
		
		return full_url;
    }
	
	/**
	 * remove the extension of a file and append it with "_raw", and finally attach 
	 * with its extension
	 */
	public static String getRawImagePath(String pathDir) {
		
		// Uses the last dot, so "img/a.b.png" becomes "img/a.b_raw.png". An empty path, a path
		// with no dot, or a path with a leading dot only gives "".
		if (pathDir == null || pathDir.trim().length() == 0) return "";

		int pos = pathDir.lastIndexOf(".");
		if (pos < 1) return "";
		
		return pathDir.substring(0, pos) + "_raw" + pathDir.substring(pos);
	}
	
	/**
	 * Applies the same ".jpg" rule as getVideoThumbnailURL to a local path, without adding any URL
	 * prefix. For example, "/sd/v.mp4" becomes "/sd/v.jpg".
	 */
	public static String getLocalVideoThumbnail(String mediaPath) {
		
		if (mediaPath == null || mediaPath.trim().length() == 0) return "";

		int pos = mediaPath.lastIndexOf(".");
		if (pos < 1) return "";
		
		return mediaPath.substring(0, pos) + ".jpg";
	}
	

	/**
	 * Does nothing when there is no handler. It reads req_type, mHandler and relIdx at call time,
	 * not at request time. The message is queued on the handler's thread through sendMessage.
	 */
	private void gotoHandler(int state, String content) {
		
		if (mHandler != null) {
			Message msg = mHandler.obtainMessage();
			
			Bundle b = new Bundle();
			
			//网络连接类型
			b.putInt("type", req_type);
			//连接结果
			b.putInt("state", state);
			//返回内容
			b.putString("content", content);
			
			// relIdx starts as "", so the key is always present unless a caller passed null to the
			// five-argument post.
			if (relIdx != null) {
				b.putString("relIdx", relIdx);
			}
			
			msg.setData(b);
			
	    	mHandler.sendMessage(msg);
		}
		
	}
	
}
