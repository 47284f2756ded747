/*
 * Pairs a status code with content whose type depends on the resolver. With CpmResolver, it is a
 * ResolvedContent on success and the raw response content otherwise.
 */
package com.talbemex;

public class ResolveResponse {

    protected final Object content;
    protected final int status;

    public ResolveResponse(Object content, int status) {
        this.status = status;
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }
}
