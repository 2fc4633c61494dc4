package cn.com.zalrifen.vedio;

/**
 * States of a stream parser, from NORMAL (made) through RECVINGDATA (connected and receiving) to
 * STOP, ERROR or CONNECTING_FAIL.
 */
public enum PLAY_STATE {
    NORMAL,
    RECVINGDATA,
    ERROR,
    CONNECTING_FAIL,
    STOP
}
