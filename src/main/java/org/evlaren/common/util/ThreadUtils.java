package org.evlaren.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 封装ExecutorService类，为新建线程和使用线程池提供工具类
 */
public class ThreadUtils {

	/**
	 * 使用默认配置的缓存线程池，根据需要创建新线程，但在可用时将重用先前构造的线程，
	 * 只有查公线程终止并且可用时，才重用它们。如果没有可用的现有线程，则创建新线程并将其添加到池中。
	 * 终止并从缓存中移除长时间（默认 60 秒）未使用的线程。因此，长时间保持空闲的线程不会使用任何资源
	 */
	private static ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

	/**
	 * 返回缓存线程池
	 * 
	 * @return 缓存线程池
	 */
	public static ExecutorService getThreadPool() {
		return cachedThreadPool;
	}

	/**
	 * 关闭缓存线程池，exec不在接受新任务，只不过之前的线程都完成了任务
	 */
	public static void shutdown() {
		cachedThreadPool.shutdown();
	}

	/**
	 * 关闭缓存线程池，所有未完成的任务都取消掉
	 */
	public static void shutdownNow() {
		cachedThreadPool.shutdownNow();
	}

	/**
	 * 执行线程,如果终止并可用时，使用终止的线程，否则创建新线程
	 * 
	 * @param task
	 *          任务
	 */
	public static void execute(Runnable task) {
		cachedThreadPool.execute(task);

	}

	/**
	 * 使用Future异步
	 * 
	 * @param task
	 *          任务
	 * @return Future对象，获取返回的结果，或取消任务
	 */
	public static Future execute(Callable task) {

		Future future = cachedThreadPool.submit(task);
		return future;

	}

	/**
	 * 同步执行线程，。。
	 * 
	 * @param task
	 *          任务
	 * @throws InterruptedException
	 *           中断异常
	 * @throws ExecutionException
	 *           执行异常
	 */
	public static void executeSyn(Runnable task) throws InterruptedException,
			ExecutionException {
		Future future = cachedThreadPool.submit(task);

		future.get();

	}

	/**
	 * 此方法同步运行，如果线程处理时间超过变量timeout则抛出TimeoutException
	 * 
	 * @param task
	 *          任务
	 * @param timeout
	 *          超时 ms
	 * @throws InterruptedException
	 *           中断异常
	 * @throws ExecutionException
	 *           执行异常
	 * @throws TimeoutException
	 *           超时异常
	 */
	public static void executeSyn(Runnable task, long timeout)
			throws InterruptedException, ExecutionException, TimeoutException {
		Future future = cachedThreadPool.submit(task);
		future.get(timeout, TimeUnit.MILLISECONDS);

	}

	/**
	 * 同步执行callable
	 * 
	 * @param task
	 *          任务
	 * @return 结果
	 * @throws InterruptedException
	 *           中断异常
	 * @throws ExecutionException
	 *           执行异常
	 */
	public static Object executeSyn(Callable task) throws InterruptedException,
			ExecutionException {

		Future future = cachedThreadPool.submit(task);
		return future.get();

	}

	/**
	 * 同步执行callable，如果超过指定时间，抛出TimeoutException
	 * 
	 * @param task
	 *          任务
	 * @param timeout
	 *          超时
	 * @return 结果
	 * @throws InterruptedException
	 *           中断异常
	 * @throws ExecutionException
	 *           执行异常
	 * @throws TimeoutException
	 *           超时异常
	 */
	public static Object executeSyn(Callable task, long timeout)
			throws InterruptedException, ExecutionException, TimeoutException {
		Future future = cachedThreadPool.submit(task);
		return future.get(timeout, TimeUnit.MILLISECONDS);
	}

	/**
	 * 批量执行任务，超过变量timeout(ms)仍未完成的任务会被取消
	 * 
	 * @param tasks
	 *          任务
	 * @param timeout
	 *          超时 ms
	 * @return 返回执行结果
	 * @throws InterruptedException
	 *           中断异常
	 */
	public static List invokeAll(Collection tasks, long timeout)
			throws InterruptedException {

		// 任务列表
		List futures = cachedThreadPool.invokeAll(tasks, timeout,
				TimeUnit.MILLISECONDS);
		List rs = new ArrayList();
		if(futures != null){
		Iterator it = futures.iterator();

		while (it.hasNext()) {
			Future future = (Future) it.next();
			Object o = null;
			try {
				o = future.get();
			} catch (ExecutionException e) {
				e.printStackTrace();
			} catch (CancellationException e) {
				// 超时被取消的任务，结果为null
			}
			rs.add(o);
		}

		}
		return rs;
	}
}
