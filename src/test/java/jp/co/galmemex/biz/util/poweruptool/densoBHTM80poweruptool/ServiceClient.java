package jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import jp.co.galmemex.biz.lib.externalserviceprotocolstack.helper.interop.v1.ExternalServiceStub;
import jp.co.galmemex.biz.lib.externalserviceprotocolstack.protocol.EventInfo;

/**
 * The host's part, as a client app binds the service: creates and binds MainService, handshakes,
 * calls its functions by name, keeps the posted events, unbinds.
 */
final class ServiceClient {

    final List<EventInfo> events = new CopyOnWriteArrayList<>();
    private final Intent mIntent = new Intent(RuntimeEnvironment.getApplication(), MainService.class);
    private final ServiceController<MainService> mController;
    private final ExternalServiceStub mStub;

    ServiceClient() {
        mController = Robolectric.buildService(MainService.class, mIntent).create();
        mStub = (ExternalServiceStub) mController.get().onBind(mIntent);
        mStub.addEventListener(events::add);
        mStub.handshake();
    }

    ExternalServiceStub stub() {
        return mStub;
    }

    Object call(String function, Object... args) throws Exception {
        String[] texts = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            texts[i] = String.valueOf(args[i]);
        }
        return mStub.invoke(function, texts);
    }

    /** Waits until n events were posted or the time is over; returns the posted events' data. */
    List<String> awaitEvents(int n, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (events.size() < n && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        return events.stream().map(EventInfo::getData).collect(Collectors.toList());
    }

    /** Puts these reads in front of the stand-in scanner: a new scanner-input file. */
    static File presentBarcodes(String... lines) throws IOException {
        File file = File.createTempFile("scans", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
        System.setProperty("bhtsdk.scanner.input", file.getPath());
        return file;
    }

    /** Adds a read to the scanner-input file in use. */
    static void presentLater(File file, String line) throws IOException {
        Files.write(file.toPath(), Arrays.asList(line), StandardCharsets.UTF_8, StandardOpenOption.APPEND);
    }

    void unbind() {
        mController.get().onUnbind(mIntent);
        mController.destroy();
    }
}
