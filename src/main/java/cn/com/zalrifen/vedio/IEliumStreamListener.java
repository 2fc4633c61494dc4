package cn.com.zalrifen.vedio;

/**
 * What a stream parser tells its player: the connection, the stream's start and end, and each
 * frame to decode and render.
 */
public interface IEliumStreamListener {

    enum ERROR {
        TIME_OUT,
        READ_VIDEO_DATA_FAIL
    }

    void onReady();

    void onConnectServerResponse(boolean success, int code);

    void onVideoStart(int fps);

    /**
     * Decodes one video frame; false while the decoder can take no frame yet (it is offered again).
     */
    boolean onDecodeVideoFrame(byte[] frame);

    /**
     * Shows the next decoded frame; false while there is none.
     */
    boolean onRenderVideoFrame();

    void onGetUnknowData(int type);

    void onRecvDataFail(ERROR error);

    void onRecvStopNotify();

    void onClear();
}
