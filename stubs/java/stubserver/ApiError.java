package stubserver;

/**
 * A failed call of the stub backend, sent as {code, message, result:null}; code 404 also sets HTTP 404.
 */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
