/*
 * A FileProvider whose creation initializes AppContext with the Application, since providers are
 * created before Application.onCreate.
 */
package app.startup;

import android.app.Application;

import androidx.core.content.FileProvider;

import app.router.AppContext;

/**
 * 项目尽早启动 provider
 */
public class AppFileProvider extends FileProvider {

    @Override
    public boolean onCreate() {
        AppContext.getInstance().init(((Application) getContext().getApplicationContext()));
        return super.onCreate();
    }
}
