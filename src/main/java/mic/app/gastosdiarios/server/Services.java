package mic.app.gastosdiarios.server;

public class Services {
    public interface OnFinished {
        void onFinish(Boolean result, String message);
    }

    public interface OnBackupFinished {
        void onFinish(boolean result, String message);
    }

    public interface OnDownloadFinished {
        void onFinish(boolean result, String message);
    }

    public interface OnSearchFinished {
        void onFinish(boolean result, String message);
    }
}
