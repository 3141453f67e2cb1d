/*
 * OkHttp interceptor that rewrites each request as a form-encoded POST whose body is the original
 * body followed by the access token from AppState, a fixed v field and, when one is pending, a
 * captcha answer. It turns the original body and the added FormBody into UTF-8 strings, joins them
 * with "&" only when the original is non-empty, and passes the rebuilt request down the chain.
 */
package vk.api;

import app.state.AppState;


import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

import models.CaptchaAnswer;


import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;

import okio.Buffer;

public final class VkAuthInterceptor implements Interceptor {
    public final InterceptorHolder holder;

    public VkAuthInterceptor(InterceptorHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        Request.Builder requestBuilder = new Request.Builder(request);
        // Added fields go through FormBody, so their names and values are URL-encoded, while the
        // original body is copied as raw text.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("access_token", AppState.accessToken);
        formBuilder.add("v", "5.102");
        // A pending captcha answer is taken once and sent with this request only
        CaptchaAnswer captchaAnswer = AppState.pendingAnswer;
        if (captchaAnswer != null) {
            AppState.pendingAnswer = null;
        }

        if (captchaAnswer != null) {
            formBuilder.add("captcha_sid", captchaAnswer.getId());
            formBuilder.add("captcha_key", captchaAnswer.getAnswer());
        }

        RequestBody originalBody = request.body();
        String resultStr = "did not work";

        try {
            Buffer buffer = new Buffer();
            if (originalBody != null) {
                originalBody.writeTo(buffer);
                resultStr = buffer.readUtf8();
            } else {
                resultStr = "";
            }
        } catch (IOException e) {
            // the fallback text is used as the original body
        }

        // For an original body owner_id=5&count=10 the result is
        // owner_id=5&count=10&access_token=...&v=...; for an empty or null body the leading "&" is
        // skipped.
        StringBuilder bodyBuilder = new StringBuilder().append(resultStr);
        // Separate the original parameters from the added ones
        String separator = "";
        if (resultStr.length() > 0) {
            separator = "&";
        }

        bodyBuilder.append(separator);
        FormBody formBody = formBuilder.build();
        try {
            Buffer formBuffer = new Buffer();
            formBody.writeTo(formBuffer);
            resultStr = formBuffer.readUtf8();
        } catch (IOException e) {
            resultStr = "did not work";
        }

        String bodyStr = bodyBuilder.append(resultStr).toString();
        // The literal already declares a UTF-8 charset, so resolvedCharset is non-null and the
        // else branch keeps it; the first branch runs only for a type without a charset.
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8");
        Charset charset = Charsets.UTF_8;
        if (mediaType != null) {
            Charset resolvedCharset = mediaType.charset((Charset) null);
            if (resolvedCharset == null) {
                mediaType = MediaType.parse(mediaType + "; charset=utf-8");
            } else {
                charset = resolvedCharset;
            }
        }

        byte[] bytes = bodyStr.getBytes(charset);
        int length = bytes.length;
        Util.checkOffsetAndCount(bytes.length, 0, length);
        // Request.Builder copied the original headers, which are kept, but the method is always
        // replaced with POST and the body with the merged bytes.
        requestBuilder.method("POST", RequestBody.create(bytes, mediaType, 0, length));
        return realChain.proceed(requestBuilder.build());
    }
}
