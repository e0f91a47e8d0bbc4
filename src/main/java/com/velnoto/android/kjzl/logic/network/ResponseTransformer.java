/*
 * Unwraps a ResponseData envelope into its payload for a Single, and as a SingleTransformer it is
 * applied through Single.compose. Transport failures become ApiException. A code of "0" with data
 * emits the data. Any other code becomes an ApiException and also posts a ToastMsg2Ev on the
 * default EventBus. Work subscribes on the io scheduler and results arrive on the Android main
 * thread.
 */
package com.velnoto.android.kjzl.logic.network;

import android.util.Log;

import com.velnoto.android.kjzl.logic.model.bean.ResponseData;
import com.velnoto.android.kjzl.logic.model.event.ToastMsg2Ev;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class ResponseTransformer<T> implements SingleTransformer<ResponseData<T>, T> {

    public static <R> ResponseTransformer<R> obtain() {
        return new ResponseTransformer<>();
    }

    @NotNull
    @Override
    public SingleSource<T> apply(@NotNull Single<ResponseData<T>> upstream) {
        return upstream
                .onErrorResumeNext(t -> {
                    // Only upstream failures pass through here; the ApiExceptions raised in
                    // flatMap below come later in the chain, so they are not wrapped again.
                    return Single.error(ApiException.handleException(t));
                })
                .flatMap(response -> {
                        // 业务成功码为 "0"
                        if ("0".equals(response.getCode())) {
                            T date = response.getData();
                            if (date == null) {
                                // A success code with null data still fails, with code "-100",
                                // because RxJava will not emit null from Single.just.
                                return Single.error(new ApiException("-100", "No Data"));
                            } else {
                                // 如果数据是集合类型，检查是否为空
                                if (date instanceof Collection && ((Collection<?>) date).isEmpty()) {
                                    // An empty collection counts as success and is emitted
                                    // unchanged; both branches return the same value.
                                    return Single.just(date); // 直接返回 Single.just(date)，避免其他逻辑处理
                                } else {
                                    return Single.just(date);
                                }
                            }
                        } else {
                            Log.e("TAG","err："+response.getCode()+" --- msg："+response.getMessage());
                            // The event is posted for every code other than "0", before the error
                            // reaches the subscriber, so the message goes out even if the
                            // subscriber ignores the error.
                            EventBus.getDefault().post(new ToastMsg2Ev(response.getCode(), response.getMessage()));
                            return Single.error(new ApiException(response.getCode(), response.getMessage()));
                        }
                    }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
