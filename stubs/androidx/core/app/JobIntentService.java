// Stand-in for androidx.core's JobIntentService, which only Google's repository serves.
// enqueueWork creates the service, attaches it to the application and hands the intent to its
// onHandleWork on one worker thread, in the order the work was queued.
package androidx.core.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class JobIntentService extends Service {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public static void enqueueWork(Context context, Class<? extends JobIntentService> cls, int jobId, Intent work) {
        JobIntentService service;
        try {
            service = cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + cls.getName(), e);
        }
        Context app = context.getApplicationContext();
        service.attachBaseContext(app != null ? app : context);
        service.onCreate();
        WORKER.execute(() -> {
            service.onHandleWork(work);
            service.onDestroy();
        });
    }

    protected abstract void onHandleWork(Intent intent);

    public boolean onStopCurrentWork() {
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
