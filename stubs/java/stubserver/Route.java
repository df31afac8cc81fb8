package stubserver;

/**
 * One endpoint of the stub backend: returns the reply's result (sent as {code:1,message,result}),
 * or a byte[] sent raw as an image, or throws ApiError.
 */
public interface Route {
    Object handle(Call c) throws Exception;
}
