/*
 * Concrete ServiceException that forwards only the request and message to its parent, with no
 * cause.
 */
package app.service.error;

import d8.m_2;
import d8.p_2;

public class ServiceFailure extends ServiceException {
    public ServiceFailure(m_2 request, String str, p_2 callback, Class<?> tClass) {
        super(request, str);
    }
}
