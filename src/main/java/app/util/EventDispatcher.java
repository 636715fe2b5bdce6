/*
 * Keeps one lazily created shared instance and forwards each dispatched event type and payload to
 * every EventListener in its list.
 */
package app.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.listener.EventListener;

/**
 * 事件派发器
 */
public class EventDispatcher {

    public static EventDispatcher instance;

    /**
     * Copy-on-write list: dispatch iterates a snapshot, so listeners changed during a dispatch
     * take effect on the next one.
     */
    private List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    /**
     * 往所有实现EventListener接口的类，根据EventListener接口里面方法的实现，进行传递参数
     */
    public void dispatch(String type, Object data) {
        // Listeners run one by one on the caller's thread in list order; an exception from one
        // stops the rest.
        for (EventListener baseInterface:
                listeners) {
            baseInterface.onEvent(type, data);
        }
    }
}
