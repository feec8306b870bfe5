/*
 * Wraps one value with a handled flag: getContentIfNotHandled hands it out once, while peekContent
 * always returns it.
 */
package com.renrato.gosell.ui.general.common;

/**
 * A LiveData value that is handled once: an observer coming back after a configuration change
 * does not see the same result again.
 */
public class MutableLiveDataEvent<T> {

    private final T content;
    private boolean hasBeenHandled = false;

    public MutableLiveDataEvent(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time, then null.
     */
    public T getContentIfNotHandled() {
        // A null content also reads as null the first time, so callers cannot tell it from an
        // event already handled.
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
