/*
 * Holds a status-text LiveData and clears the app's cache directory on a coroutine. clearCache
 * posts a start message, walks the cache folder with the current time as the cutoff, and then
 * posts a finished message.
 */
package com.zaltabex.module_home.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class HomePageModel :BaseViewModel2(){
    /**
     * Created on first access, and updated with postValue, which may be called from any thread.
     */
    val textLiveData : MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * 清理缓存
     */
    fun clearCache(context: Context):Job {
        return launch(coroutineContext) {
            textLiveData.postValue("清理缓存")
            // runCatching keeps a failure in the walk from escaping the coroutine. Both branches
            // below post the same text, so observers cannot tell success from failure.
            val result = kotlin.runCatching {
                // This is the cutoff: files last modified before this instant are deleted, while
                // anything written during the walk is kept.
                var newTime = System.currentTimeMillis()
                clearCacheFolder(File(getCachDir(context)), newTime)
            }
            if (result.isFailure){
                textLiveData.postValue("清理完成")
            }
            if (result.isSuccess){
                textLiveData.postValue("清理完成")
            }
        }
    }

    /**
     * 获取缓存文件夹
     * @return String
     */
    fun getCachDir(context: Context):String{
        return context.cacheDir.path
    }

    /**
     * 递归删除 文件夹
     * @param dir File 缓存文件夹
     * @param curTime Long 删除过期文件
     * @return Int 删除成功的文件个数
     */
    fun clearCacheFolder(dir: File?, curTime: Long): Int {
        var deletedFiles = 0
        if (dir != null && dir.isDirectory) {
            try {
                // listFiles returns null on an I/O error, and that case counts as nothing deleted.
                val files = dir.listFiles() ?: return deletedFiles
                for (child in files) {
                    // Read first: emptying a folder moves its time past curTime.
                    val modified = child.lastModified()
                    if (child.isDirectory) {
                        // Recursing first empties the subfolder before its own delete is tried. A
                        // folder that still holds a newer file fails File.delete and is not
                        // counted.
                        deletedFiles += clearCacheFolder(child, curTime)
                    }
                    if (modified < curTime) {
                        if (child.delete()) {
                            deletedFiles++
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception ends the walk of this folder, but the count gathered so far is
                // still returned.
                e.printStackTrace()
            }
        }
        return deletedFiles
    }
}
