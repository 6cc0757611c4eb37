/*
 * Hosts a WebView that loads a page given through newInstance, or later through loadUrl or
 * loadHtml. The URL travels in the fragment arguments: newInstance stores it, onCreate reads it
 * into mUrl, and onViewCreated configures the WebView and loads it once mBinding exists. The
 * shared webViewClient keeps http and https navigation inside the WebView and sends other schemes
 * to external apps. After each page finishes, it injects a script that widens images to the page
 * width.
 */
package com.elrivia.zysmartbulter.module.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrivia.zysmartbulter.databinding.FragmentWebBinding;

import org.jetbrains.annotations.NotNull;

/**
 * General:Loaded webpage
 */
public class WebFragment extends Fragment {
    
    private static final String URL = "param_url";
    
    private String mUrl;
    private FragmentWebBinding mBinding;

    public WebFragment() {
        // Required empty public constructor
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrl = getArguments().getString(URL);
        }
    }
    
    /**
     * 初始化WebView
     */
    private void initWeb() {
        WebSettings settings = mBinding.web.getSettings();
        // JavaScript must stay enabled for the image-resizing script injected in onPageFinished to
        // run.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        //设置WebView具有存储功能
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(true);
        // Fixed at 100 percent so the system font-scale setting does not resize page text.
        settings.setTextZoom(100);
        //最小字号
        settings.setMinimumFontSize(8);
        settings.setDefaultFontSize(16);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setNeedInitialFocus(true);
        settings.setGeolocationEnabled(false);
        settings.setBlockNetworkLoads(false);
        mBinding.web.setWebViewClient(webViewClient);
        // Downloads are not handled here; the URL is handed to an app that can view it, through a
        // browsable VIEW intent.
        mBinding.web.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(content_url);
            startActivity(intent);
        });
    }
    
    /**
     * 新建实例
     *
     * @param param
     * @return
     */
    public static WebFragment newInstance(String param) {
        WebFragment fragment = new WebFragment();
        // A null or empty URL leaves the fragment without arguments, so onCreate keeps mUrl null
        // and nothing is loaded.
        if (!TextUtils.isEmpty(param)) {
            Bundle args = new Bundle();
            args.putString(URL, param);
            fragment.setArguments(args);
        }
        return fragment;
    }
    
    /**
     * 加载内容html
     *
     * @param param
     */
    public void loadHtml(String param) {
        // Requires the view to exist, since mBinding is only set in onCreateView. With a null base
        // URL, relative links in the HTML resolve against about:blank.
        mBinding.web.loadDataWithBaseURL(null, param, "text/html", "utf-8", null);
    }
    
    /**
     * loaded webpage
     *
     * @param url webpage address
     */
    public void loadUrl(String url) {
        // mUrl is updated as well, so a recreated view reloads this page in onViewCreated rather
        // than the original argument.
        mUrl = url;
        mBinding.web.loadUrl(url);
    }
    
    
    
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentWebBinding.inflate(LayoutInflater.from(getContext()),container,false);
        return mBinding.getRoot();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWeb();
        // Skipped when no URL was supplied, which leaves a blank page until loadUrl or loadHtml is
        // called.
        if(!TextUtils.isEmpty(mUrl)){
            mBinding.web.loadUrl(mUrl);
        }
    }
    
    
    
    /**
     * 调试日志，当前不输出
     * @param method
     * @param message
     */
    private void log(String method, String message) {
    }
    
    
    
    /**
     * Created with the fragment, so it already exists when initWeb registers it.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if(TextUtils.isEmpty(url)){
                // Returning true stops the WebView from loading an empty URL.
                return true;
            }
            WebView.HitTestResult hitTestResult = webview.getHitTestResult();
            // Diagnostics only: log has an empty body, so this branch does not affect the result.
            if(TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == 0){
                log("重定向", hitTestResult.getType() + " && EXTRA（）" + hitTestResult.getExtra() + "------");
                log("重定向", "GetURL: " + webview.getUrl() + "\ngetOriginalUrl()" + webview.getOriginalUrl());
                log("重定向", "URL: " + url);
            }
            //if webpage start with "http://" or "https://" is loaded normally,other is started by other APP
            if (url.startsWith("http://") || url.startsWith("https://")) {
                webview.loadUrl(url);
                return false;
            } else {
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e){
                    if(e.getMessage() != null){
                        log("异常", e.getMessage() + "------");
                    }
                    e.printStackTrace();
                }
                // True in every case, even when no app accepts the scheme and startActivity
                // throws, so the WebView never tries to load the non-web URL itself.
                return true;
            }
        }
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
        
        @Override
        public void onLoadResource(WebView view, String url) {
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
            // Defines ResizeImages, which sets each image's width to the body's client width minus
            // 20 pixels; a body 360px wide gives every image 340px, whatever its original size.
            // The constant true concatenates to if(true), so the resize always runs.
            view.loadUrl("javascript:function ResizeImages() {" +
                    "var myimg,oldwidth;" + "var maxwidth = document.body.clientWidth;" + //屏幕宽度
                    "for(i=0;i <document.images.length;i++){" +
                    "myimg = document.images[i];" +
                    "myimg.margin=0;" +
                    "if(" + true + "){" +
                    "oldwidth = myimg.width;" + "myimg.width = maxwidth-20;" +
                    "}" + "}" + "}");
            // Runs the function defined just above, so it must come after that definition is
            // loaded.
            view.loadUrl("javascript:ResizeImages();");
        }
    };
}
