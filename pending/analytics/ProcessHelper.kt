/*
 * Looks up which of this app's processes is the one running this code and returns it as a
 * ProcessDetails record. getCurrentProcess asks getAppProcesses for the app's processes reported
 * by the ActivityManager, keeps the one whose pid matches Process.myPid(), and otherwise builds a
 * record from platform process-name APIs. Every record is filled through buildProcessInfo. The
 * class holds no fields, so both companion instances behave the same.
 */
package analytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.ProcessDetails
import report.ProcessDetailsBuilder
import report.ProcessDetailsData

public class ProcessHelper internal constructor() {
  /**
   * The scan stops at the first process whose pid equals the current pid, so at most one record is
   * returned.
   */
  public fun getCurrentProcess(context: Context): ProcessDetails {
    val currentPid: Int = Process.myPid()
    val appProcesses: ArrayList<ProcessDetailsData> = getAppProcesses(context)
    var currentProcess: ProcessDetailsData? = null

    for (process: ProcessDetailsData in appProcesses) {
      if (process.pid == currentPid) {
        currentProcess = process
        break
      }
    }
    // Not listed by the ActivityManager: describe the current process from the platform APIs
    return currentProcess ?: buildProcessInfo(
        processName = when {
          // API 33+ uses Process.myProcessName(), API 28 to 32 maps a null name to "", and older
          // APIs always get "". The fallback keeps the default importance 0 and isDefaultProcess
          // false.
          Build.VERSION.SDK_INT >= 33 -> Process.myProcessName()
          Build.VERSION.SDK_INT >= 28 -> Application.getProcessName() ?: ""
          else -> ""
        },
        pidVal = currentPid,
    )
  }

  public companion object {
    @JvmField
    public val DEFAULT_INSTANCE: analytics.ProcessHelper = ProcessHelper()

    @JvmField
    public val ALT_INSTANCE: analytics.ProcessHelper = ProcessHelper()

    // Only the processes running under this app's uid are reported.
    @JvmStatic
    public fun getAppProcesses(context: Context): ArrayList<ProcessDetailsData> {
      val appUid: Int = context.getApplicationInfo().uid
      // The application's declared process name is later compared with each running process name
      // to set isDefaultProcess.
      val processName: String? = context.getApplicationInfo().processName
      // A missing ActivityManager or a null list both give an empty list, so getCurrentProcess
      // then takes the fallback path.
      val processes: List<ActivityManager.RunningAppProcessInfo> =
        ((context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getRunningAppProcesses()
            ?: emptyList()).filterNotNull()
      val filtered: ArrayList<ActivityManager.RunningAppProcessInfo> = arrayListOf()
      for (element: ActivityManager.RunningAppProcessInfo in processes) {
        if (element.uid == appUid) {
          filtered.add(element)
        }
      }
      // Sized to the filtered count so adding one record per process never grows the list.
      val result: ArrayList<ProcessDetailsData> = ArrayList(
          filtered.size)
      for (appProcess: ActivityManager.RunningAppProcessInfo in filtered) {
        result.add(buildProcessInfo(
            processName = appProcess.processName!!,
            pidVal = appProcess.pid,
            importanceVal = appProcess.importance,
            isDefaultProcess = appProcess.processName == processName,
        ))
      }
      return result
    }

    /**
     * Defaults of 0 and false let callers give only a name, as the fallback in getCurrentProcess
     * does.
     */
    public fun buildProcessInfo(
      processName: String,
      pidVal: Int = 0,
      importanceVal: Int = 0,
      isDefaultProcess: Boolean = false,
    ): ProcessDetailsData {
      val builder = ProcessDetailsBuilder();
      builder.setProcessName(processName);
      builder.setPid(pidVal);
      builder.setImportance(importanceVal);
      builder.setIsDefaultProcess(isDefaultProcess);
      return builder.buildPartial()
    }
  }
}
