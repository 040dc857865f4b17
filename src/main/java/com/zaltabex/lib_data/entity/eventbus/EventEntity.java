package com.zaltabex.lib_data.entity.eventbus;

/**
 * An event posted on EventBus: its code (EventBusConstants) and what goes with it.
 */
public class EventEntity {
    private final int code;
    private final Object data;

    public EventEntity(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }
}
