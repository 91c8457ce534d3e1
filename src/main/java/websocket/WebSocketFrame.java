/*
 * Extends the WebSocket library's Framedata with the opcode as an int and the payload decoded as
 * text. Each accessor may throw the library's frame or data exceptions.
 */
package websocket;

import com.mixpanel.android.java_websocket.exceptions.InvalidDataException;
import com.mixpanel.android.java_websocket.exceptions.InvalidFrameException;
import com.mixpanel.android.java_websocket.framing.Framedata;

public interface WebSocketFrame extends Framedata {

    /**
     * 获取消息类型
     */
    int getOpcodeValue() throws InvalidFrameException;


    /**
     * 获取String类型消息
     */
    String getTextPayload() throws InvalidDataException;

}
