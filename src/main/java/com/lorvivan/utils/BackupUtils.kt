/*
 * Polls the backup-data endpoint every five minutes on a Default-dispatcher coroutine and stores
 * the backup domain and force flag it returns. Results are counted in a row: a success resets the
 * failure count and a failure resets the success count, so three consecutive results of one kind
 * flip use_backup_base_url. startQueryBackup and stopQueryBackup share backupQueryJob; while a job
 * is stored, a start call does nothing.
 */
package com.lorvivan.utils

import com.lorvivan.base.utils.AppBaseConfigUtils
import com.pribevan.xsb_core_net.NetGo
import com.pribevan.mvp.Api
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object BackupUtils {
    /**
     * Example: failures 1, 2 and 3 turn the backup URL on at the third; a later success resets
     * this count to 0, but the URL stays on until three successes in a row.
     */
    private var backupFailedCount = 0

    /**
     * Three failures in a row turn the backup URL on; a lower count leaves it as it is.
     */
    private fun setBackupFailedCount(count: Int) {
        backupFailedCount = count
        if (backupFailedCount >= 3) {
            AppBaseConfigUtils.getInstance().use_backup_base_url = true
        }
    }

    private var backupSuccessCount = 0

    /**
     * Three successes in a row turn it off; fewer leave it as it is.
     */
    private fun setBackupSuccessCount(count: Int) {
        backupSuccessCount = count
        if (backupSuccessCount >= 3) {
            AppBaseConfigUtils.getInstance().use_backup_base_url = false
        }
    }

    /**
     * Null means no polling loop is running; stopQueryBackup sets it back to null.
     */
    private var backupQueryJob: Job? = null

    fun startQueryBackup() {
        if (backupQueryJob == null) {
            // The scope is not tied to any screen, so the loop runs until stopQueryBackup cancels
            // it.
            backupQueryJob = CoroutineScope(Dispatchers.Default).launch {
                while (true) {
                    // The wait comes before the request, so the first poll happens five minutes
                    // after start.
                    delay(5 * 60L * 1000L)
                    val baseUrl = XSBCoreApplication.getInstance().getBaseUrl(true)
                    //测试环境且租户为6时不轮询
                    if (!baseUrl.contains("testappi") || XSBCoreApplication.getInstance().TENANT_ID != "6") {
                        NetGo.go(
                            CreateTaskFactory.createService(Api::class.java).backupData,
                            { data ->
                                setBackupFailedCount(0)
                                setBackupSuccessCount(backupSuccessCount + 1)
                                // A null cloud_domain keeps the previously stored backup URL.
                                data?.cloud_domain?.let {
                                    AppBaseConfigUtils.getInstance().backup_base_url = it
                                }
                                data?.force_cloud?.let {
                                    // Any force_cloud value other than 1 stores 0; a null value
                                    // leaves the stored flag unchanged.
                                    if (it.toInt() == 1) {
                                        AppBaseConfigUtils.getInstance().force_backup_base_url = 1
                                    } else {
                                        AppBaseConfigUtils.getInstance().force_backup_base_url = 0
                                    }
                                }
                                "startQueryBackup: 轮询结果 $data"
                            },
                            { message, code ->
                                "startQueryBackup: 轮询异常 $message   $code"
                                setBackupFailedCount(backupFailedCount + 1)
                                setBackupSuccessCount(0)
                            }
                        )
                    }
                }
            }
        }

    }

    fun stopQueryBackup() {
        // Cancelling stops the loop at its delay; clearing the field lets a later start launch a
        // new loop.
        backupQueryJob?.cancel()
        backupQueryJob = null
    }
}
