/*
 * Stand-in for the maker's framework thread pool (com.lorrevo.sdk): a bean that runs the tasks
 * added to it in the background.
 */
package com.lorrevo.sdk.beans.core.threadpool;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.annotation.PreDestroy;

import org.springframework.stereotype.Component;

@Component
public class ApplicationThreadPool2 {

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public Future<ExecuteRtnInfo> add(Callable<ExecuteRtnInfo> task) {
        return executor.submit(task);
    }

    @PreDestroy
    public void shutdown() {
        executor.shutdownNow();
    }
}
