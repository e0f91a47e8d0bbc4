/*
 * Provides one shared ThreadPoolExecutor, created on first getInstance and used through execute.
 * Pool sizes follow the CPU count: with 4 processors the core size is 5 and the maximum 10.
 */
package app.common;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理类
 */
public class ThreadPoolManager {
    public ThreadPoolExecutor executor;

    //1、核心线程池数量，CPU的数量+1
    public final int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;

    //2、最大线程池的容量大小，不少于10
    public final int maxPoolSize = Math.max(corePoolSize, 10);

    //3、当线程数大于核心数时，多余空闲线程等待新任务的最长时间，超过这个时间后多余的线程将被终止,秒
    public final long keepAliveTime = 2;

    //4、时间单位：秒
    public final TimeUnit timeUnit = TimeUnit.SECONDS;

    //5、任务队列，当超出核心线程池容量的时候，把等待的任务存放于此队列，等待被执行
    public final BlockingQueue<Runnable> workQueue = new LinkedBlockingDeque<>();

    //6、线程工厂，提供创建新线程的功能
    public final ThreadFactory threadFactory = Executors.defaultThreadFactory();

    //7、拒绝策略：饱和策略（AbortPolicy：不能被执行的任务抛出异常）
    public final RejectedExecutionHandler rejectedHandler = new ThreadPoolExecutor.AbortPolicy();

    public static volatile ThreadPoolManager instance;

    public ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    // The executor is created before the volatile field is set, so no thread
                    // obtains the instance before createExecutor has run.
                    ThreadPoolManager manager = new ThreadPoolManager();
                    manager.createExecutor();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public final void createExecutor() {
        try {
            // The work queue is unbounded, so once all core threads are busy new tasks wait in the
            // queue instead of starting extra threads; AbortPolicy rejects tasks only when the
            // queue cannot accept them, such as after shutdown.
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, timeUnit, workQueue, threadFactory, rejectedHandler);
        } catch (Exception e) {
            // If construction fails, executor stays null and execute will throw
            // NullPointerException.
            Log.e("初始化线程池错误", e.getMessage());
        }
    }


    public void execute(Runnable task) {
        executor.execute(task);
    }
}
