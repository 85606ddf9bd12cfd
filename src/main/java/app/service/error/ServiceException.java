/*
 * Abstract exception that keeps its originating m_2 request next to the message and exposes it
 * through getRequest and c(). With a null request, null is passed as the second superclass
 * argument instead of calling K().
 */
package app.service.error;

import d8.m_2;
import d8.n_2;

public abstract class ServiceException extends n_2 {
    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * Transient, so the request is excluded from Java serialization of the exception.
     */
    public transient m_2 request;

    public ServiceException(m_2 serviceRequest, String str) {
        super(str, serviceRequest == null ? null : serviceRequest.K());
        this.request = serviceRequest;
    }

    public ServiceException(m_2 serviceRequest, String str, Throwable th) {
        super(str, serviceRequest == null ? null : serviceRequest.K(), th);
        this.request = serviceRequest;
    }

    public m_2 getRequest() {
        return this.request;
    }

    @Override
    public Object c() {
        return getRequest();
    }
}
