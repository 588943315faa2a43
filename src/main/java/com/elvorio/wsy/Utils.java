package com.elvorio.wsy;

import com.loopj.android.http.RequestParams;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Utils {

    /**
     * The parameter values joined in key order, so the same parameters give the same text in any
     * order they were put; "" for null.
     */
    public static String getRequestParamValueList(RequestParams params) {
        if (params == null) {
            return "";
        }
        List<NameValuePair> lstParam;
        try {
            lstParam = new ArrayList<>(URLEncodedUtils.parse(params.getEntity(null)));
        } catch (IOException e) {
            return "";
        }
        lstParam.sort(Comparator.comparing(NameValuePair::getName));
        StringBuilder sb = new StringBuilder();
        for (NameValuePair param : lstParam) {
            sb.append(param.getValue());
        }
        return sb.toString();
    }
}
