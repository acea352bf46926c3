package mic.app.gastosdiarios.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import mic.app.gastosdiarios.Wait;
import mic.app.gastosdiarios.server.backups.RequestBackups;
import mic.app.gastosdiarios.server.backups.RequestBackupsS3;
import mic.app.gastosdiarios.utils.Functions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Object[] box = new Object[1];

    @Before
    public void setUp() throws Exception {
        setPort(AppServer.start(0));
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private void setPort(int port) {
        new Functions(context).getSharedPreferences().edit()
                .putString("server_url", "http://127.0.0.1:" + port + "/").commit();
    }

    private Object result() throws InterruptedException {
        Wait.until(() -> box[0] != null);
        Object result = box[0];
        box[0] = null;
        return result;
    }

    private void put(Object... values) {
        box[0] = Arrays.asList(values);
    }

    @Test
    public void backupIsUploadedFoundAndDownloaded() throws Exception {
        File file = new File(context.getFilesDir(), "backup.db");
        File copy = new File(context.getFilesDir(), "copy.db");
        byte[] data = new byte[49152];
        new Random(1).nextBytes(data);
        Files.write(file.toPath(), data);
        RequestBackups backups = new RequestBackups(context);
        backups.backup("ana@mail.com", file, (result, message) -> put(result));
        assertEquals(Arrays.asList(true), result());
        backups.search("ana@mail.com", (result, names) -> put(result, names));
        assertEquals(Arrays.asList(true, Arrays.asList("backup.db")), result());
        backups.download("ana@mail.com", "backup.db", copy, (result, message) -> put(result));
        assertEquals(Arrays.asList(true), result());
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(copy.toPath()));
        RequestBackupsS3 s3 = new RequestBackupsS3(context);
        s3.backup("ana@mail.com", file, (result, message) -> put(result));
        assertEquals(Arrays.asList(true), result());
        s3.search("ana@mail.com", (result, names) -> put(names));
        assertEquals(Arrays.asList(Arrays.asList("backup.db")), result());
    }}
