package ch.dorbero.mobilelite.domain.common;

/**
 * common application exception to be thrown
 */
public class AppException extends Throwable {
    /**
     * Extends Throwable rather than Exception, so a catch (Exception e) block does not catch it.
     * Callers must declare or catch it explicitly.
     */
    public AppException(String detailMessage) {
        super(detailMessage);
    }

    public AppException(String detailMessage, Throwable e) {
        super(detailMessage, e);
    }
}
