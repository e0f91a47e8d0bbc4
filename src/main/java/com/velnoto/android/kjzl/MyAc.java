/*
 * Application class whose static block registers ClassicsHeader and ClassicsFooter, with title
 * text size 20, as the default for every SmartRefreshLayout. onCreate publishes itself through the
 * static instance and forces the light theme app-wide. It then runs initLibraries one second later
 * on the main thread's looper.
 */
package com.velnoto.android.kjzl;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AppCompatDelegate;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.header.ClassicsHeader;

import startup.LibraryInitializer;

import app.common.NetworkUtils;

public class MyAc extends Application {
  static {
    // 设置 DefaultRefreshHeaderCreator
    SmartRefreshLayout.setDefaultRefreshHeaderCreator(
        (context, layout) -> createRefreshHeader(context, layout));

    // 设置 DefaultRefreshFooterCreator
    SmartRefreshLayout.setDefaultRefreshFooterCreator(
        (context, layout) -> createRefreshFooter(context, layout));
  }

  /**
   * Null until onCreate runs, so getInstance returns null if called earlier.
   */
  public static MyAc instance;

  public static MyAc getInstance() {
    return instance;
  }

  // 创建RefreshHeader的静态方法
  public static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
    return new ClassicsHeader(context).setTextSizeTitle(20.0F);
  }

  // 创建RefreshFooter的静态方法
  public static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
    return new ClassicsFooter(context).setTextSizeTitle(20.0F);
  }

  /**
   * NetworkUtils is set up before LibraryInitializer. Because this runs 1000 ms after onCreate,
   * anything that uses either library in that first second runs before they are initialized.
   */
  public final void initLibraries() {
    NetworkUtils.init2(this);
    LibraryInitializer.init(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();

    instance = this;

    // 强制全局禁用深色模式
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

    // 延迟一秒初始化依赖库
    new Handler().postDelayed(() -> initLibraries(), 1000);
  }
}
