/*
 * Receives a camera stream over TCP, splits it into typed, length-prefixed frames, and feeds them
 * to a decode thread and a render thread, optionally also writing them to an MP4 file. connect
 * must run first, because sendRequest and recvData use the socket and output stream it sets up.
 * recvData reads a 25-byte header; parserStreamConfigure checks it, sets the frame interval and
 * starts both threads. Then recvData loops, reading one frame header and payload at a time.
 * mState, stoped and mPausing are shared by the receiving loop and the two threads, and stop waits
 * on a latch of three counts released by run and by each thread.
 */
package cn.com.zalrifen.vedio;

import android.os.Process;

import cn.com.zalrifen.vedio.interfaces.UpdateseekBarLisenter;
import cn.com.zalrifen.vedio.utils.ELog;

import com.common.view.MyRelativeLayout;
import com.ffmpeg.H264PackageMP4;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

public class EliuStreamParser extends StramParser {

	private CamProperty mCamProperty;
	private Socket mCamSock;
	private OutputStream mCamOutput;
	private InputStream mCamInput;
	/*** 存放数据流 **/
	private byte[] mRecvBuf;
	final String TAG = "EliuStreamParser";
	private LinkedBlockingQueue<byte[]> mFrameQueue;
	/** 通知解码、渲染线程退出 **/
	private CountDownLatch mSynObj;
	private OnEliuParserScoketCreateListener onEliuParserScoketCreateListener;
	private boolean isAudioPlay = true;
	private LinkedBlockingQueue<byte[]> mAudioQueue;
	/**
	 * Handle returned by H264PackageMP4.Initialize; 0 means no MP4 file is open.
	 */
	private long initialize = 0;
	private int videoW, videoH;
	private final int MAX_BUF_SIZE = 1024 * 1000;

	/***
	 * 跳帧控制 ：skip操作类型，SKIPSTEP_MISSALL->SKIPSTEP_SEEKI->SKIPSTEP_NONE
	 **/
	private static final int SKIPSTEP_NONE = 0, SKIPSTEP_SEEKI = 1,
			SKIPSTEP_MISSALL = 2;
	private static final int MAX_BUFFERED_FRAMECNT = 500, MIN_BUFFERED_FRAMECNT =125;
	/**
	 * Bytes read per frame header: 5 normally (1 type byte and a 4-byte length), 23 for cloud
	 * replay, where only the first 5 are parsed.
	 */
	int readDateByCloud = 5;
	/**
	 * Counts queued video frames; every 25th one triggers updateOneSencond and resets it.
	 */
	private int zheng = 0;
	public UpdateseekBarLisenter updateseekBarLisenter;
	private String mReplayString = null;
	private boolean mHasAudio = true;
	public interface OnEliuParserScoketCreateListener {
		void createdSucess(Socket scoket);
	}
	private MyRelativeLayout layout;
	/**是否播放音频**/
	public boolean isAudioPlay() {
		return isAudioPlay;
	}
	public void setAudioPlay(boolean isAudioPlay) {
		this.isAudioPlay = isAudioPlay;
	}
	

	/**
	 * Starts in the NORMAL state; receiving only begins once connect has switched it to
	 * RECVINGDATA.
	 */
	public EliuStreamParser(final CamProperty camPro, IEliumStreamListener li,MyRelativeLayout layout) {
		this.layout=layout;
		mCamProperty = camPro;
		setListener(li);
		changeState(PLAY_STATE.NORMAL,layout);
		mFrameQueue = new LinkedBlockingQueue<byte[]>();
		if (mRecvBuf == null) {
			mRecvBuf = new byte[MAX_BUF_SIZE];
		}
	}

	/**
	 * Returns false without opening anything if stop has already run. The 5 s read timeout makes a
	 * stalled read throw, which recvData turns into -1; the connect attempt itself gives up after
	 * 10 s.
	 */
	public boolean connect() {
		synchronized (stop_lock) {
			if (stoped) {
				return false;
			}
		}
		ELog.i("isConnecting", "\u6769\u70b4\u5e34\u5be4\u8679\u73db" + isConnecting);
		mCamSock = new Socket();
		try {
			mCamSock.setKeepAlive(true);
			mCamSock.setReceiveBufferSize(1024 * 50);
			mCamSock.setSendBufferSize(1024 * 50);
			mCamSock.setSoTimeout(5000);
			ELog.e(TAG,
					"str:" + mCamProperty.getCamIp() + "-port:"
							+ mCamProperty.getCamPort());
			mCamSock.connect(new InetSocketAddress(mCamProperty.getCamIp(),
					mCamProperty.getCamPort()), 10000);
			// 输出流获取，写东西去
			mCamOutput = mCamSock.getOutputStream();
			// recvData and both worker threads loop only while the state is RECVINGDATA, so it
			// must be set before any read.
			changeState(PLAY_STATE.RECVINGDATA,layout);
			listener.onReady();
			isConnecting = true;
			if (onEliuParserScoketCreateListener != null) {
				onEliuParserScoketCreateListener.createdSucess(mCamSock);
			}

		} catch (SocketException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public void setOnEliuParserScoketCreateListener(
			OnEliuParserScoketCreateListener onEliuParserScoketCreateListener) {
		this.onEliuParserScoketCreateListener = onEliuParserScoketCreateListener;
	}

	/**
	 * Width and height are passed to H264PackageMP4.Initialize, so they must be set before
	 * recording begins.
	 */
	public void setVideoWH(int width, int height) {
		videoH=height;
		videoW=width;
	}

	/**
	 * Runs until the stream fails, an unknown frame type arrives, or the parser is stopped. It
	 * ends in CONNECTING_FAIL unless it returned early on a bad header.
	 */
	public void recvData() {
		int c = 0;
		int sizeCount=0;
		if(mCamProperty!=null){
			if(mCamProperty.getType()==CamProperty.TYPE_PLAY.REPLAY_COLUD)
				readDateByCloud=23;
			else
				readDateByCloud=5;
		}
		try {
			if (mCamSock != null) {
				mCamInput = mCamSock.getInputStream();
			}

			if (recvData(25) == -1) {
				changeState(PLAY_STATE.ERROR,layout);
				return;
			}
			if (!parserStreamConfigure()) {
				ELog.e(TAG, "recv head failed");
				return;
			}
			ELog.e(TAG, "recv head success");
			boolean isFirstFrame = true;
			
			// The view covers only the frame-header bytes. Type and length use native byte order,
			// so a 5-byte header of type 10 and length 1200 is followed by 1200 payload bytes.
			ByteBuffer orderBuf = ByteBuffer.wrap(mRecvBuf, 0, readDateByCloud);
			int type = 0;
			int len = 0;
			byte skipflag = SKIPSTEP_NONE;
			// continue 跳到循环条件，仍检查播放状态
			do {
				if (recvData(readDateByCloud) == -1) {
					changeState(PLAY_STATE.ERROR,layout);
					break;
				}
				orderBuf.position(0);
				orderBuf.order(ByteOrder.nativeOrder());
				
				type = orderBuf.get();
				len = orderBuf.getInt();
			
				orderBuf.clear();
				// The payload overwrites the header bytes in mRecvBuf, which is why type and len
				// are taken first. A len above MAX_BUF_SIZE makes recvData return 0, and the
				// mismatch ends the loop.
				c = recvData(len);
				if (c != len) {
					changeState(PLAY_STATE.ERROR,layout);
					break;
				}
				// Frames are dropped only after their payload has been read, so the next read
				// still starts on a frame header.
				if (mFrameQueue.size() > MAX_BUFFERED_FRAMECNT) {
					skipflag = SKIPSTEP_MISSALL;
					ELog.i("skipflag","SKIPSTEP_MISSALL");
					continue;
				} else {
					if (skipflag == SKIPSTEP_MISSALL) {
						if (mFrameQueue.size() >= MIN_BUFFERED_FRAMECNT) {
							continue;
						} else {
							skipflag = SKIPSTEP_SEEKI;
							ELog.i("skipflag","SKIPSTEP_SEEKI");
						}
					}
					if (skipflag == SKIPSTEP_SEEKI) {
						// 10: I帧
						if (type == 10) {
							skipflag = SKIPSTEP_NONE;
							ELog.i("skipflag","SKIPSTEP_NONE");
						} else {
							continue;
						}
					}
				}
				// Copy is needed because mRecvBuf is overwritten by the next read while the queues
				// keep this frame.
				byte[] copyBuf = new byte[len];
				System.arraycopy(mRecvBuf, 0, copyBuf, 0, len);
				if (isFirstFrame) {
					isFirstFrame = false;
				}
				// The first frame after isStore is set only opens the MP4 file and is not written
				// itself. If Initialize returns 0, code 8 is sent and opening is retried on the
				// next frame.
				if (layout.isStore) {
					if (MyRelativeLayout.path_MP4 != null) {
						if (initialize == 0) {
							initialize = H264PackageMP4.Initialize(
									MyRelativeLayout.path_MP4, videoW,
									videoH, 25, 1);
							if(initialize==0){
								EMessage.obtain(layout.mHandler, 8);
							}
						} else if (initialize != 0) {
							// 10: I帧, 9: P帧, 8: 音频
							if (type == 10) {
								ELog.i("show12", "\u951f\u622a\u7877\u62f7\u5e27...");
								H264PackageMP4.PackageOneVideoFrame(initialize,
										copyBuf, 0, copyBuf.length, 1);
							} else if (type == 9) {
								H264PackageMP4.PackageOneVideoFrame(initialize,
										copyBuf, 0, copyBuf.length, 0);
							} else if (type == 8) {
								H264PackageMP4.PackageOneAudioFrame(initialize,
										copyBuf, 0, copyBuf.length);
							}
						}
					}
				} else {
					// Recording switched off mid-stream: the file is closed and the result code is
					// sent with message 7.
					if (initialize != 0) {
						int destory = H264PackageMP4.Destory(initialize);
						ELog.i("click1", "destory:" + destory);
						initialize = 0;
						EMessage.obtain(layout.mHandler,
								7, -2, destory);
					}
				}
				// Audio is dropped when no audio queue exists; sendRequest creates one only when
				// audio was requested.
				if (type == 8) {
					if (mHasAudio && mAudioQueue != null) {
						mAudioQueue.add(copyBuf);
					}
				} else if (type == 10 || type == 9) {
					mFrameQueue.add(copyBuf);
					
					if(sizeCount%100==0){
						ELog.i("sizeCount", String.valueOf(mFrameQueue.size()));
					}
					sizeCount++;
					if (updateseekBarLisenter != null) {
						zheng++;
						if (zheng % 25 == 0) {
							updateseekBarLisenter.updateOneSencond();
							zheng = 0;
						}
					}
				} else {
					// An unrecognised type sets ERROR, which ends the loop after this pass.
					listener.onGetUnknowData(type);
					changeState(PLAY_STATE.ERROR,layout);
				}
			} while (mState == PLAY_STATE.RECVINGDATA && !stoped);
		} catch (IOException e) {
			e.printStackTrace();
			listener.onRecvDataFail(IEliumStreamListener.ERROR.TIME_OUT);
		}
		finally{
			// Closes an open MP4 file however the loop ended, including on an IOException.
			if (initialize != 0) {
				int destory = H264PackageMP4.Destory(initialize);
				ELog.i("click1", "destory--finally:" + destory);
				initialize = 0;
				EMessage.obtain(layout.mHandler, 7, -2,
						destory);
			}
		}
		changeState(PLAY_STATE.CONNECTING_FAIL, layout);
		if (!stoped) {
			EMessage.obtain(layout.mHandler, 0, 1010);
		}
	}

	/**
	 * Header layout read here: 4-byte marker, device id, channel id, result code, two shorts, a
	 * version byte and an fps byte. That is 22 of the 25 bytes. A result other than 200 is
	 * reported, but parsing continues.
	 */
	private boolean parserStreamConfigure() {
		ByteBuffer configBuffer = ByteBuffer.wrap(mRecvBuf, 0, 25);
		configBuffer.position(0);
		configBuffer.order(ByteOrder.nativeOrder());
		int head = configBuffer.getInt();
		ELog.i("qqww", "head....:" + head);
		if (-2023406815 == head) {
			int devid = configBuffer.getInt();
			int channelid = configBuffer.getInt();
			int resultCode = configBuffer.getInt();
			ELog.i("qqww", "result....:" + resultCode);
			if (200 != resultCode) {
				listener.onConnectServerResponse(false, resultCode);
				EMessage.obtain(layout.mHandler, 0,
						resultCode);
			}
			float videoScale = configBuffer.getShort() / 100f;
			float audioScale = configBuffer.getShort() / 100f;
			short protocolVersion = configBuffer.get();

			int fps = configBuffer.get();
			// An fps of 0 or 1–9 becomes 25. With fps 20, defaultInterval is 1000/20 = 50 ms.
			if (fps == 0) {
				fps = 25;
			} else if (fps > 0 && fps < 10) {
				try {
					throw new IllegalAccessException("帧fps=" + fps);
				} catch (IllegalAccessException e1) {
					e1.printStackTrace();
					fps = 25;
				}
			}
			defaultInterval = 1000 / fps;
			currentInterval = defaultInterval;
			listener.onVideoStart(fps);
			// Checked under stop_lock so that a stop already in progress does not start the worker
			// threads.
			synchronized (stop_lock) {
				if (stoped) {
					return false;
				}
				if (mSynObj == null) {
					mSynObj = new CountDownLatch(3);
				}
			}
			new Thread(queueDecode).start();
			new Thread(queueRender).start();
			return true;
		}
		return false;
	}

	/**
	 * Closes both streams and then the socket; closing the socket also makes a read blocked in
	 * recvData throw.
	 */
	private void close() throws IOException {
		if (mCamInput != null) {
			mCamInput.close();
			mCamInput = null;
		}
		if (mCamOutput != null) {
			mCamOutput.close();
			mCamOutput = null;
		}
		if (mCamSock != null) {
			mCamSock.close();
			mCamSock = null;
		}
	}

	/**
	 * Loops because read may return fewer bytes than asked; 1200 requested may arrive as 800 then
	 * 400. Returns bufLen on success and 0 when bufLen exceeds the buffer. Returns -1 on a socket
	 * error, end of stream, a missing input stream, or a change of state or stop.
	 */
	private int recvData(int bufLen) {
		int bufLenHaveRead = 0;
		int c = 0;
		while (bufLen <= mRecvBuf.length && bufLenHaveRead < bufLen
				&& mState == PLAY_STATE.RECVINGDATA && !stoped) {
			if (mCamInput != null) {
				try {
					c = mCamInput.read(mRecvBuf, bufLenHaveRead, bufLen
							- bufLenHaveRead);
				} catch (SocketException e) {
					listener.onRecvDataFail(IEliumStreamListener.ERROR.READ_VIDEO_DATA_FAIL);
					if (!stoped) {
						EMessage.obtain(layout.mHandler, 0,
								1010);
					}
					return -1;
				} catch (Exception e) {
					e.printStackTrace();
					c = 0;
				}
			}
			if (c <= 0) {
				listener.onRecvDataFail(IEliumStreamListener.ERROR.READ_VIDEO_DATA_FAIL);
				EMessage.obtain(layout.mHandler, 0,
						1010);
				return -1;
			}
			bufLenHaveRead += c;
		}
		if (mState != PLAY_STATE.RECVINGDATA || stoped) {
			EMessage.obtain(layout.mHandler, 0,
					1010);
			return -1;
		}
		return bufLenHaveRead;
	}

	public void setReplayString(String camReq_oldVersion) {
		mReplayString = camReq_oldVersion;
	}

	/**
	 * Request format depends on the play type. Real time sends a text GET line with device,
	 * channel, audio flag (1 or 0) and two codes. Old local replay sends the string from
	 * setReplayString and throws if it is unset. The other types send binary messages with a
	 * total-length field.
	 */
	public void sendRequest() throws IOException {
		String camReqFormat = "GET /PlayE/%d/%d/0/%d/%s/%s? HTTP/1.1\r\n\r\n";
		CamProperty.TYPE_PLAY type = mCamProperty.getType();
		String camReqStr;
		// 当前的操作类型是什么
		switch (type) {
		case REAL_TIME:// 实时监控
			camReqStr = String.format(camReqFormat,
					mCamProperty.getDeviceID(), mCamProperty.getChannelID(),
					mCamProperty.requestAudio() ? 1 : 0,
					mCamProperty.virifiCode(), mCamProperty.vififiACode());
			if (mCamOutput != null) {
				mCamOutput.write(camReqStr.getBytes());
			}
			break;
		case REPLAY_LOCATION_OLDPROCOTOL:// 本地回放
			if (mCamOutput != null) {
				if (mReplayString == null) {
					throw new NullPointerException("mReplayString 锟斤拷锟斤拷为锟斤拷");
				}
				mCamOutput.write(mReplayString.getBytes());
			}
			break;
		case REPLAY_COLUD:
			/******* 拿到头信息 ********/
			byte[] head_ = UtilsChat.int2Byte(-2023406815);
			/****** 传命令处理 ***/
			byte[] cmd_ = UtilsChat.int2Byte(0X30000008);
			/*** 拿设备ID ***/
			byte[] id_ = UtilsChat.int2Byte(mCamProperty.getDeviceID());
			/*** 通道号 ***/
			byte[] channalNum_ = new byte[] { (byte) 0 };
			/** 获取验证码 ，开始时间 ？结束时间 **/
			byte[] code_ = mCamProperty.virifiCode().getBytes();
			byte[] aCode_ = mCamProperty.vififiACode().getBytes();
			byte[] aCodeL_ = UtilsChat.int2Byte(aCode_.length);
			byte[] zhenl_ = new byte[1];
			zhenl_[0] = 25;
			byte[] startT_ = mCamProperty.getBeginTime().getBytes();
			byte[] endT_ = mCamProperty.getEndTime().getBytes();
			// The 4, 1 and 1 stand for the length field, the channel byte and the frame-rate byte,
			// so len covers the whole assembled message.
			int len = head_.length + cmd_.length + id_.length + code_.length
					+ aCodeL_.length + aCode_.length+ startT_.length + endT_.length + 4
					+ 1 + 1;
			byte[] cmdLen_ = UtilsChat.int2Byte(len);
			byte[] completeAllbyte = UtilsChat.completeAllbyte(head_, cmdLen_,
					cmd_, id_, channalNum_, code_,zhenl_, startT_, endT_,aCodeL_, aCode_
			);
			mCamOutput.write(completeAllbyte);
			mCamOutput.flush();
			break;
		case REPLYA_RING:
		case REPLAY_LOCATION_NEWPROCOTOL:// 新本地回放
			/******* 拿到头信息 ********/
			byte[] head1 = UtilsChat.int2Byte(-2023406815);
			/****** 传命令处理 ***/
			byte[] cmd1 = UtilsChat.int2Byte(0X30000202);
			/*** 拿设备ID ***/
			byte[] id1 = UtilsChat.int2Byte(mCamProperty.getDeviceID());
			/*** 通道号 ***/
			byte[] channalNum1 = new byte[] { (byte) mCamProperty
					.getChannelID() };
			/** 获取验证码 ，开始时间 ？结束时间 **/
			byte[] code1 = mCamProperty.virifiCode().getBytes();
			byte[] codeBL1 = new byte[2];
			codeBL1 = UtilsChat.putShort(codeBL1, (short) code1.length);
			/** 获取回放时间 **/
			byte[] beginT1 = mCamProperty.getBeginTime().getBytes();
			byte[] endT1 = mCamProperty.getEndTime().getBytes();
			byte[] zhenL1 = new byte[2];
			zhenL1 = UtilsChat.putShort(zhenL1, mCamProperty.getZhenLv());
			/*** 获取命令总长度 **/
			byte[] cmdL1 = UtilsChat
					.int2Byte(head1.length + 4 + cmd1.length + id1.length + 1
							+ beginT1.length + endT1.length + code1.length
							+ codeBL1.length + zhenL1.length);
			byte[] completeAllbyte1 = UtilsChat.completeAllbyte(head1, cmdL1,
					cmd1, id1, channalNum1, beginT1, endT1, zhenL1, codeBL1,
					code1);
			mCamOutput.write(completeAllbyte1);
			mCamOutput.flush();
			break;
		case REPLAY_SHARE:
			/******* 拿到头信息 ********/
			byte[] head = UtilsChat.int2Byte(-2023406815);
			/****** 传命令处理 ***/
			byte[] cmd = UtilsChat
					.int2Byte(805306880);/* 805306880=(0x30000200) */
			/*** 拿设备ID ***/
			byte[] id = UtilsChat.int2Byte(mCamProperty.getDeviceID());
			/*** 通道号 ***/
			byte[] channalNum = new byte[] { (byte) mCamProperty.getChannelID() };
			/** 获取验证码 ，开始时间 ？结束时间 **/
			byte[] beginT = mCamProperty.getBeginTime().getBytes();
			byte[] endT = mCamProperty.getEndTime().getBytes();
			byte[] code = mCamProperty.virifiCode().getBytes();
			byte[] codeBL = new byte[2];
			codeBL = UtilsChat.putShort(codeBL, (short) code.length);
			byte[] zhenL = new byte[2];
			byte[] cmdL;
			// A nonzero frame rate switches to the other command and adds its 2-byte value;
			// otherwise the message is sent without it.
			if (mCamProperty.getZhenLv() != 0) {
				zhenL = UtilsChat.putShort(zhenL, mCamProperty.getZhenLv());
				cmd = UtilsChat
						.int2Byte(805306881);/* 805306881=(0x30000201) */
				cmdL = UtilsChat.int2Byte(head.length + 4 + cmd.length + id.length + 1 + beginT.length + endT.length + code.length + codeBL.length + zhenL.length);
				mCamOutput.write(UtilsChat.completeAllbyte(head, cmdL, cmd, id, channalNum, beginT, endT, zhenL,codeBL, code));
			}
			else //原来的帧率
			{
				cmdL = UtilsChat.int2Byte(head.length + 4 + cmd.length + id.length + 1 + beginT.length + endT.length + code.length + codeBL.length);
				mCamOutput.write(UtilsChat.completeAllbyte(head, cmdL, cmd,id, channalNum, beginT, endT, codeBL,code));
			}
			mCamOutput.flush();
			
			UtilsChat.setByteToNull(cmd, head, id, channalNum, beginT, endT, code, codeBL, cmdL, zhenL);
			
			break;
		}
		// The audio queue is created only here, so audio frames are dropped unless the camera
		// property requests audio.
		if(mCamProperty.requestAudio()){
			setmHasAudio(true);
			AudioPlayer.initAudioTrack(1);
			mAudioQueue = new LinkedBlockingQueue<byte[]>();
		}
		
	}

	public boolean ismHasAudio() {
		return mHasAudio;
	}

	/**
	 * Also tells the layout's audio-change listener, if one is set, about the new value.
	 */
	public void setmHasAudio(boolean mHasAudio) {
		this.mHasAudio = mHasAudio;
		if (layout.getOnAudioChangeLinstener() != null) {
			layout.getOnAudioChangeLinstener().getCurVedio(mHasAudio);
		}
	}

	/**
	 * Only the first call does anything. After closing the socket and setting STOP, it blocks
	 * until all three latch counts are released, but only if the threads were started.
	 */
	@Override
	public void stop() {
		synchronized (stop_lock) {
			if (stoped)
				return;
			stoped = true;
		}
		try {
			close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		changeState(PLAY_STATE.STOP,layout);

		if (mSynObj != null) {
			try {
				mSynObj.await();
			} catch (InterruptedException e) {
				e.printStackTrace();

			}
			mSynObj = null;
			if (mRecvBuf != null) {
				mRecvBuf = null;
			}
		}
		mPausing = false;
		listener.onClear();
	}

	/**
	 * Target milliseconds per frame derived from the header fps; currentInterval is the paced
	 * value actually used.
	 */
	float defaultInterval = 40.0F;
	/** 控制帧时间间隔 **/
	long timeLast = 0;
	/**
	 * mLastOutputTimeFix carries how late the previous frame was into the next interval check.
	 */
	private long mLastOutputTime = 0, mLastOutputTimeFix = 0;
	float currentInterval;

	@Override
	public void run() {
		inkover();
		ELog.e(TAG, "inkover");
		try {
			close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		listener.onRecvStopNotify();
		if (mFrameQueue.size() != 0) {
			mFrameQueue.clear();
		}
		if (mHasAudio && mAudioQueue != null) {
			mAudioQueue.clear();
			AudioPlayer.closeAudioTrack();
		}
		changeState(PLAY_STATE.STOP,layout);
		if (mSynObj != null) {
			mSynObj.countDown();
		}
		stoped = true;
		isConnecting = false;
	}

	@Override
	public void startQueue() {
	}

	/**
	 * True once the queue holds more than TIME_PAUSE seconds of frames at the header fps; with a
	 * 40 ms interval that is TIME_PAUSE × 25 frames.
	 */
	private boolean adjustReachMaxFrame() {
		int frame = (int) (TIME_PAUSE * (1000.0F / defaultInterval));
		int size = mFrameQueue.size();
		return size > frame ? true : false;
	}

	public void inkover() {
		super.inkover();
	}

	private final double MAX_QUEUE_SIZE = 4.0;
	private final double MIN_QUEUE_SIZE = 0.5;

	/**
	 * Paces output. With PTZ it lets every frame through. Otherwise, at 25 fps, a queue above 100
	 * frames shortens the interval to 30 ms and one below 12.5 lengthens it to 50 ms. If 45 ms
	 * pass against 40, it returns true and the next frame may come 5 ms early.
	 */
	private boolean adjustThreshold() {
		int size;
		if (mFrameQueue.size() == 0) {
			return false;
		}
		// 判断移动是否显示ptz
		if (layout.mHavePTZ) {
			return true;
		} else {
			// 静止相机
			if (mFirstFrame) {
				mFirstFrame = false;
				timeLast = System.currentTimeMillis();
				mLastOutputTimeFix = 0;
				return true;
			} else {
				size = mFrameQueue.size();
				long timeNow = System.currentTimeMillis(), checkInterval = timeNow
						- timeLast + mLastOutputTimeFix;
				if (size > (MAX_QUEUE_SIZE * (1000.0F / defaultInterval))) {
					currentInterval = defaultInterval * (float) 0.75;
				} else if (size < MIN_QUEUE_SIZE * (1000.0F / defaultInterval)) {
					currentInterval = defaultInterval * (float) 1.25;
				} else {
					currentInterval = defaultInterval;
				}
				if (checkInterval >= currentInterval) {// carry the overshoot
														// into the next interval.
					mLastOutputTimeFix = checkInterval
							- (long) currentInterval;
					timeLast = timeNow;
					return true;
				}
			}
		}
		return false;
	}

	/** 获取解析后的frame解码显示 **/
	Runnable queueDecode = new Runnable() {
		// Takes a frame only when adjustThreshold allows, retries the decoder every 10 ms until it
		// accepts, then takes at most one audio frame per video frame.
		public void run() {
			if (mHasAudio) {
				Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
			}
			byte[] h264frame = null;
			while (mState == PLAY_STATE.RECVINGDATA) {
				if (mPausing) {// 暂停
					if (adjustReachMaxFrame()) {
						mPausing = false;
						mStateChangeListener.nofityPlay();
					} else {
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}

				if (adjustThreshold()) {
					h264frame = mFrameQueue.poll();// 解析过
					if (h264frame == null)
						continue;
					while (!listener.onDecodeVideoFrame(h264frame)
							&& mState == PLAY_STATE.RECVINGDATA) {
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					if (mAudioQueue != null && mHasAudio) {
						byte[] audioFrame = mAudioQueue.poll();// 获得已解析的音频帧
						if (audioFrame != null && isAudioPlay) {
							AudioPlayer
									.writeBuf(audioFrame, audioFrame.length);
						}
					}
				} else {// wait for more frames
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			if (mSynObj != null) {
				mSynObj.countDown();
			}
		}
	};

	Runnable queueRender = new Runnable() {
		// Calls onRenderVideoFrame repeatedly, retrying every 2 ms while it returns false. While
		// paused, it waits until adjustReachMaxFrame reports enough buffered frames.
		public void run() {

			if (mHasAudio)
				Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
			while (mState == PLAY_STATE.RECVINGDATA) {
				if (mPausing) {
					if (adjustReachMaxFrame()) {
						mPausing = false;
						mStateChangeListener.nofityPlay();
					} else {
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						continue;
					}
				}
				// 渲染：去px 到sur上去
				while (!listener.onRenderVideoFrame()
						&& mState == PLAY_STATE.RECVINGDATA) {
					try {
						Thread.sleep(2);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			}
			if (mSynObj != null) {
				mSynObj.countDown();
			}
		}
	};
	/**
	 * Set true initially so that the first adjustThreshold call starts the timing instead of
	 * waiting an interval.
	 */
	private boolean mFirstFrame = true;

	/**
	 * A null argument is ignored, keeping any listener already set.
	 */
	public void setUpdateseekBarLisenter(
			UpdateseekBarLisenter updateseekBarLisenter) {
		if (updateseekBarLisenter != null) {
			this.updateseekBarLisenter = updateseekBarLisenter;
		}
	}

}
