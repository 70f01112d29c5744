package jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

/**
 * The start: a client that does the host's part under Robolectric. It places the files listed
 * with "copy" on the emulated terminal, binds MainService, handshakes, runs the other lines of the
 * file that -Dexample.calls names, prints each result, error and posted event and each service
 * start Android recorded, then unbinds. Lines:
 *   function [argument ...]     call a function of the service
 *   copy FILE storage/PATH      place a file on the external storage (before binding)
 *   copy FILE documents/PATH    place a file in the app's external Documents folder (before binding)
 *   sleep MS                    wait, while posted events print
 *   rebind                      unbind, then bind and handshake again
 *   show documents/PATH         print the files in that folder, line by line
 *   # ...                       a comment
 */
@RunWith(RobolectricTestRunner.class)
public class ClientExample {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("example.calls")));
        for (String line : lines) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("copy")) {
                File dest = file(words[2]);
                dest.getParentFile().mkdirs();
                Files.copy(Paths.get(words[1]), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("copied " + words[1] + " to " + dest);
            }
        }
        ServiceClient client = bind();
        for (String line : lines) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#") || words[0].equals("copy")) {
                continue;
            } else if (words[0].equals("sleep")) {
                Thread.sleep(Long.parseLong(words[1]));
            } else if (words[0].equals("rebind")) {
                client.unbind();
                System.out.println("unbound");
                client = bind();
            } else if (words[0].equals("show")) {
                show(file(words[1]));
            } else {
                System.out.println("> " + line.trim());
                try {
                    System.out.println("< " + client.call(words[0],
                            (Object[]) Arrays.copyOfRange(words, 1, words.length)));
                } catch (Exception e) {
                    System.out.println("< error: " + e);
                }
                Intent started;
                while ((started = shadowOf(mApp).getNextStartedService()) != null) {
                    System.out.println("startService " + started.getComponent().flattenToShortString()
                            + " " + started.getAction());
                }
            }
        }
        client.unbind();
        System.out.println("unbound");
    }

    private static ServiceClient bind() {
        ServiceClient client = new ServiceClient();
        client.stub().addEventListener(
                event -> System.out.println("event " + event.getName() + " " + event.getData()));
        System.out.println("bound MainService and handshaked");
        return client;
    }

    private File file(String path) {
        String[] parts = path.split("/", 2);
        File root = parts[0].equals("storage") ? Environment.getExternalStorageDirectory()
                : mApp.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        return new File(root, parts[1]);
    }

    private static void show(File dir) throws Exception {
        File[] files = dir.listFiles();
        System.out.println(dir + ": " + (files == null ? "no folder" : files.length + " file(s)"));
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                System.out.println("  " + f.getName());
                for (String l : Files.readAllLines(f.toPath())) {
                    System.out.println("    " + l);
                }
            }
        }
    }
}
