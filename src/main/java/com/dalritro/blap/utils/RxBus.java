/*
 * Shares one serialized PublishProcessor as an app-wide bus, so post may be called from any
 * thread. toFlowable filters by class, so subclasses of the requested type match too. Subscribers
 * receive only the events posted after they subscribe.
 */
package com.dalritro.blap.utils;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 事件总线：post的对象交给订阅了该类型的订阅者。
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static RxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Flowable<T> toFlowable(Class<T> type) {
        return bus.ofType(type);
    }
}
