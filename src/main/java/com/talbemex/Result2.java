/*
 * Immutable outcome holding a value on success or an error on failure. The factories set the
 * unused side to null, though a success may itself carry a null value.
 */
package com.talbemex;

public class Result2 {
    protected Result2(boolean success, Object value, Object error) {
        this.success = success;
        this.value = value;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getValue() {
        return value;
    }

    private boolean success;
    private Object value;
    private Object error;

    public static Result2 success(Object value) {
        return new Result2(true, value, null);
    }
    public Object getError() {
        return error;
    }

    public static Result2 failure(Object error) {
        return new Result2(false, null, error);
    }
}
