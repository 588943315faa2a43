/*
 * Compile-time string constants for the shop name, platform and channel IDs, and the base URLs of
 * the server, shop pages and redirects.
 */
package org.selrivo;

/**
 * 应用配置常量
 */
public final class ConfigInfo {
    public static final String APP_NAME="样例店铺";			//商城名称
    public static final String SERVER_ADDR="http://app.mall-host.example:80/";		//服务器地址
    public static final String YYB_CHANNELID="";				//应用宝CHANNEL_ID
    public static final String platformId="41";					//平台ID
    public static final String link_url="http://www.mall-host.example/weixinpl/mshop/";		//商城页面地址
    /**
     * Ends in "redirect_url=", so a target address is appended straight after this prefix.
     */
    public static final String redirect_url="http://www.mall-host.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";	//跳转地址前缀
}
