package com.ixlalor.mall

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.Process
import android.util.Log
import androidx.core.app.ComponentActivity
import kotlin.system.exitProcess

object Apps {
    /**
     * 是否处于待退出状态
     */
    private var exiting = false

    /**
     * 返回回调
     * @param delay 判定退出应用的时间间隔，毫秒ms
     * @param allActivity 栈中所有的Activity
     * @param clickCallback 第一次点击返回时调用
     * @param exitDelayFunc 退出应用时传入的回调
     */
    fun handleBackPress(
        delay: Long = 2000,
        allActivity: List<ComponentActivity>,
        clickCallback: () -> Unit,
        exitDelayFunc: (Any?, Any?) -> Unit
    ) {
        // 在 delay 时间内再次按下返回才退出应用
        if (!exiting) {
            // First press: run the callback and arm the timer. A second press before the timer
            // ends exits. For example, with a 2000 ms delay, presses at 0 and 1500 ms exit, but
            // presses at 0 and 2500 ms only repeat the callback.
            exiting = true
            clickCallback.invoke()
            getExitCountDownTimer(delay).start()
        } else {
            exitApplication(allActivity, exitDelayFunc)
        }
    }

    private fun getExitCountDownTimer(delay: Long): CountDownTimer {
        // Only onFinish matters; the 1000 ms tick interval has no effect.
        return object : CountDownTimer(delay, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                exiting = false
            }
        }
    }

    /**
     * 退出应用程序方法
     *
     * @param allActivity   栈中所有的Activity
     * @param exitDelayFunc 退出时传入的回调
     */
    fun exitApplication(
        allActivity: List<ComponentActivity>,
        exitDelayFunc: (Any?, Any?) -> Unit
    ) {
        // If a finish() call throws, the remaining activities are skipped. The finally block still
        // runs the caller's exit callback and ends the process, so this method never returns
        // normally.
        try {
            // 结束所有Activity
            for (activity in allActivity) {
                activity.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i(Apps::class.java.simpleName, "Exit application failure")
        } finally {
            // 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
            // 结束进程之间如果程序已经退出，你的结束语句并不会执行
            exitDelayFunc(null, null)
            exitProcess(0)
        }
    }

    /**
     * 获取当前进程名称
     * @param baseApp
     * @return processName
     */
    fun getCurrentProcessName(baseApp: Application): String {
        // API 28+ asks Application directly. Older versions match this pid among running
        // processes. Both paths return "" when no name is found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName() ?: ""
        }
        val activityManager = baseApp.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return ""
        val pid = Process.myPid()
        return activityManager.runningAppProcesses
            ?.firstOrNull { it.pid == pid}
            ?.processName ?: ""
    }
}
