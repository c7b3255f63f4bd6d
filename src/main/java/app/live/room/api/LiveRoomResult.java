/*
 * Carries one request's outcome: a key naming the request, plus either code 1 with data or an
 * error message with code left at 0.
 */
package app.live.room.api;

public class LiveRoomResult<T> {
    public String key;
    public T data;
    public int code;
    public String message;

    public LiveRoomResult(String key, int code, T data){
        this.code = code;
        this.data = data;
        this.key = key;
    }

    public LiveRoomResult(String key,String message){
        this.message = message;
        this.key = key;
    }
}
