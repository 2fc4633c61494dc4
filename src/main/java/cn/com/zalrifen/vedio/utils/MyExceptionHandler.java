/*
 * An uncaught-exception handler that logs a crash and then ends the process. The constructor
 * stores the context and looks up the package name. On a crash, the handler dumps both stacks to
 * the log and appends the time, the package name and the trace to Loosee.txt on external storage.
 * In debug mode it then starts a thread that toasts a short message. It waits 1.5 seconds and
 * kills the process.
 */
package cn.com.zalrifen.vedio.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;

/**
 * 类描述：未捕获异常处理器,把异常写入外部存储的日志文件后结束进程
 */
public class MyExceptionHandler implements Thread.UncaughtExceptionHandler
{
	private String TAG = MyExceptionHandler.class.getSimpleName();
	private Context mContext;
	String packageNames;
	
	public MyExceptionHandler(Context context)
	{
		mContext = context;
		PackageManager manager = context.getPackageManager();
		PackageInfo info;
		try {
			info = manager.getPackageInfo(context.getPackageName(), 0);
			// If the lookup fails, packageNames stays null and the crash file shows [null].
			packageNames = info.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex)
    {
		Thread.dumpStack();
		ex.printStackTrace();
		ELog.e(TAG, "未能捕捉到的错误：" + ex.toString() + "..............." + thread.getId());
		File file = new File(Environment.getExternalStorageDirectory(), "Loosee.txt");
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			// Opened in append mode, so each crash adds a blank-line-separated entry after the
			// earlier ones.
			PrintStream writer = new PrintStream(new FileOutputStream(file, true));
			writer.print("\r\n\r\n");
			writer.print(new Date().toLocaleString() + "\n[" + packageNames + "]\n");
			ex.printStackTrace(writer);
			writer.flush();
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (!handleException(ex))
        {
			// 如果自定义的没有处理则让系统默认的异常处理器来处理
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, ex);
		} else
        {
			try
            {
                // 如果处理了，让程序继续运行1.5秒再退出
                Thread.sleep(1500);
            } catch (InterruptedException e)
            {
                ELog.e(TAG, "Error : " + e);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
			// 退出程序
			System.exit(-100);
		}
		android.os.Process.killProcess(android.os.Process.myPid());
    }
	
	/**
	 * 调试模式下用Toast显示异常信息
	 */
	private boolean handleException(Throwable ex) {
		if (ex != null && ELog.deBug){
			// A toast needs a thread with a Looper, so a new thread prepares one and loops; the
			// crashing thread is not used for this.
			new Thread()
            {
				@Override
				public void run() 
				{
					Looper.prepare();
					Toast.makeText(mContext, getInfo(ex), Toast.LENGTH_SHORT).show();
					Looper.loop();
				}
			}.start();
		}
		return true;
	}

	private String getInfo(Throwable ex)
	{
        // Three exact exception strings map to fixed user messages; any other exception shows its
        // toString text.
        if (ex.toString().equals("java.lang.NoSuchMethodError: com.common.view.GLLivePreview.setX")) {
            return "该手机版本太低 ,不支持本软件 ,您还可以通过我们的网站进行访问, 感谢您的使用!";
        }else if(ex.toString().equals("java.lang.StringIndexOutOfBoundsException: length=0; regionStart=0; regionLength=-1"))
        return "登录失败，请检查网络！";
		else if(ex.toString().equals("java.lang.StackOverflowError"))
		return "手机系统版本过低.";
		else return ex.toString();
	}
}
