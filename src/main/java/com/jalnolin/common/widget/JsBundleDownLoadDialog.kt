/*
 * Downloads a zipped JS bundle with FileDownloader into a cache folder, unzips it, and copies each
 * extracted file into the bundle directory under the same relative path. The download is created
 * and started in onViewCreated. Its listener shows progress in mTvDesc. On completion an Rx chain
 * does the unzip and copy off the main thread, then reports onCompleted and closes the dialog. A
 * failed download reports onError and closes the dialog as well. The task is paused in
 * onDestroyView.
 */
package com.jalnolin.common.widget

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.common.utils.CompressUtil
import com.jalnolin.common.utils.FileUtils
import com.jalnolin.common.utils.SimpleSubscriber
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

import java.io.File

import org.apache.log4j.Logger

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

class JsBundleDownLoadDialog : DialogFragment() {


    companion object {

        const val DOWNLOAD_URL = "DOWNLOAD_URL"

        /**
         * The URL goes into the arguments bundle, where onViewCreated reads it back; the listener
         * is only assigned to the field.
         */
        @JvmStatic
        public fun newInstance(url: String, downloadListener: DownLoadListener)
                = JsBundleDownLoadDialog().apply {
            arguments = Bundle().apply {
                putString(DOWNLOAD_URL, url)
            }
            mDownLoadListener = downloadListener
        }
    }

    var mDownLoadListener: DownLoadListener? = null

    private var mTask: BaseDownloadTask? = null

    private var mProgressBar: ProgressBar? = null
    var mTvDesc: TextView? = null
    val mLogger = Logger.getLogger(javaClass)
    /**
     * The zip is saved under a cache folder inside the bundle directory. The same prefix is
     * stripped from each unzipped file's path to find where the file belongs in the bundle
     * directory.
     */
    val mBaseCacheFilePath = BaseReactUserActivity.mJsBundlePath + "cache" + File.separator
    val mCacheFilePath = mBaseCacheFilePath + "bundle.zip"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_jsbundle_download, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)//外部点击取消
        mProgressBar = view.findViewById(R.id.progress_bar)
        mTvDesc = view.findViewById(R.id.tv_desc)
        mTvDesc?.setText(R.string.file_down_loading)
        // Each created view creates and starts one download. The callbacks below write to mTvDesc
        // and report to mDownLoadListener.
        mTask = FileDownloader
                .getImpl()
                .create(arguments?.getString(DOWNLOAD_URL))
                .setWifiRequired(false)
                .setPath(mCacheFilePath)
                .setListener(
                        object : FileDownloadListener() {
                            override fun warn(task: BaseDownloadTask) {

                                // FileDownloader calls warn when the same task is already running.
                                // The percentage is shown unless every byte is already there; for
                                // example, 300 of 1200 bytes shows "(25%)".
                                if (task.smallFileSoFarBytes != task.smallFileTotalBytes) {
                                    val percent = (task.smallFileSoFarBytes.toDouble() / task.smallFileTotalBytes * 100).toInt()
                                    mTvDesc?.setText("(" + percent + "%)")
                                }
                                mLogger.debug("重复")
                            }

                            override fun completed(task: BaseDownloadTask?) {
                                mLogger.debug("完成")
                                mTvDesc?.setText(R.string.file_down_load_done)
                                //拷贝到目标路径
                                Observable.defer { Observable.just(CompressUtil.unzip(mCacheFilePath, "")) }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(Schedulers.io())
                                        .map(object : Func1<Array<File>, Array<File>> {

                                            override fun call(t: Array<File>): Array<File> {
                                                t.forEach {
                                                    // Example: an extracted file at mBaseCacheFilePath +
                                                    // "assets/a.png" gives the relative path
                                                    // "assets/a.png". That file is copied to
                                                    // mJsBundlePath + "assets/a.png".
                                                    val relativePath = it.absolutePath.replace(mBaseCacheFilePath, "")
                                                    val targetPath = BaseReactUserActivity.mJsBundlePath + relativePath
                                                    com.jalnolin.common.utils.FileUtils.copyFile(it.absolutePath, targetPath)
                                                }
                                                return t;
                                            }
                                        })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(object : SimpleSubscriber<Array<File>>(mLogger) {

                                            // The host is told of completion only after every
                                            // extracted file has been copied. dismiss is called
                                            // only while the fragment is still added.
                                            override fun onNext(t: Array<File>?) {
                                                mDownLoadListener?.onCompleted()
                                                if (isAdded) dismiss()
                                            }
                                        })
                            }

                            override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                                mLogger.debug("停止")
                            }

                            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                                mLogger.debug("错误")
                                mDownLoadListener?.onError()
                                if (isAdded) dismiss()
                            }

                            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                                // toInt truncates rather than rounds. For example, 333 of 1000
                                // bytes gives 33.3, which shows as "(33%)".
                                val percent = (soFarBytes.toDouble() / totalBytes * 100).toInt()
                                mTvDesc?.setText("(" + percent + "%)")
                                mLogger.debug("进度")
                            }

                            override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                                mLogger.debug("暂停")
                            }
                        })
        mTask?.start()

    }

    override fun onDestroyView() {
        // Pausing the task when the view is torn down stops the download once the dialog goes
        // away, because its callbacks write into this dialog's views.
        mTask?.pause()
        super.onDestroyView()
    }

    /**
     * Callbacks to the host. onCompleted and onError are called from the download listener above.
     */
    interface DownLoadListener {

        fun onCompleted()

        fun onError()

        fun onPause()
    }


}
