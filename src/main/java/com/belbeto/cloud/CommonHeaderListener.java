/*
 * Callback that supplies extra request headers, read by HeaderInterceptor on each request.
 */
package com.belbeto.cloud;

import com.belbeto.cloud.entity.Header;

import java.util.List;

public interface CommonHeaderListener {
    List<Header> getHeaders();
}
