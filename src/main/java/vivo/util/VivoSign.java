/*
 * Builds and signs the VivoPayInfo for an order. The order fields and the app id go into a sorted
 * map and are joined in key order, and an MD5 of VivoApi.appkey is appended. The MD5 of that whole
 * string becomes the signature. The uid is set on the pay info but is not part of the signed
 * string.
 */
package vivo.util;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import vivo.VivoApi;
import vivo.sdk.OrderItem;

public class VivoSign {

    /**
     * The pay info for the order, signed with VivoApi.appkey by vivo's scheme: the non-empty parameters sorted by
     * name as k=v joined by &, then "&" + md5(appkey); the signature is the MD5 of that, lower-case hex.
     */
    public static VivoPayInfo createPayInfo(String uid, OrderItem item) {
        // TreeMap iterates in String key order, which here matches the put order. For example,
        // appId=a, cpOrderNumber=7 and orderAmount=100 with the rest empty give
        // appId=a&cpOrderNumber=7&orderAmount=100& followed by md5(appkey).
        Map<String, String> params = new TreeMap<>();
        params.put("appId", VivoApi.appid);
        params.put("cpOrderNumber", item.getCpOrderNumber());
        params.put("extInfo", item.getExtInfo());
        params.put("notifyUrl", item.getNotifyUrl());
        params.put("orderAmount", item.getOrderAmount());
        params.put("productDesc", item.getProductDesc());
        params.put("productName", item.getProductName());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null or empty value adds neither its key nor an &.
            if (e.getValue() == null || e.getValue().isEmpty()) continue;
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append(md5(VivoApi.appkey));
        return new VivoPayInfo()
                .setAppId(VivoApi.appid)
                .setCpOrderNumber(item.getCpOrderNumber())
                .setExtInfo(item.getExtInfo())
                .setNotifyUrl(item.getNotifyUrl())
                .setOrderAmount(item.getOrderAmount())
                .setProductDesc(item.getProductDesc())
                .setProductName(item.getProductName())
                .setExtUid(uid)
                .setVivoSignature(md5(sb.toString()));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps the signed byte to 0..255, so -1 prints as ff rather than
                // being sign-extended; two digits per byte give 32 lowercase hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
