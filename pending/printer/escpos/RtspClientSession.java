/*
 * Keeps one int and two Object slots that each method casts to the types it needs, so one class
 * serves several unrelated roles. These are timed values in a SparseArray with a Consumer, RTSP
 * requests sent through an RtspClient, stack-trace trimming with a shortener fallback, frame-sync
 * search over StreamMetadata and a SampleNumberHolder, and barcode printing from a Barcode plus
 * prefix bytes. The int serves as a cached index, request counter, length limit, sync code or
 * plain value, depending on the role. An instance must be built with the objects its role expects,
 * or the casts throw ClassCastException.
 */
package printer.escpos;

import android.net.Uri;
import android.util.SparseArray;

import assertions.Assertions;

import barcode.Barcode;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.b4_2;
import com.google.common.collect.ImmutableListMultimap;
import com.razorpay.g1;
import com.razorpay.j_2;
import com.razorpay.k_2;
import com.razorpay.l;
import com.razorpay.z0_2;

import app.printer.EscPosWriter;

import crash.StackTraceShortener;

import device.EscPosPrinter;

import extractor.ExtractorInput;
import extractor.SampleNumberHolder;
import extractor.StreamMetadata;
import extractor.TimestampSearchResult;
import extractor.TimestampSeeker;

import frame.FrameHeaderParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import media.SpannedValue;

import rtsp.RtspClient;
import rtsp.RtspHeaders;
import rtsp.RtspHeadersBuilder;
import rtsp.RtspMessageUtil;
import app.logging.RtspRequest;
import rtsp.RtspSessionInfo;

import stacktrace.StackTraceTrimmer;

import util.Consumer;
import util.ParsableByteArray;

/** Shared helper whose fields hold different objects depending on the constructor used */
public final class RtspClientSession implements EscCommand, TimestampSeeker, StackTraceTrimmer, j_2 {

    public int cseq;
    public Object primary;
    public Object secondary;

    public RtspClientSession(int requestCode, RtspSessionInfo authScope, ImmutableList externalNonExemptedApps) {
        this.cseq = requestCode;
        this.primary = authScope;
        // The list is copied into an ImmutableList, so later changes to the caller's list are not
        // seen here.
        this.secondary = ImmutableList.copyOf(externalNonExemptedApps);
    }

    public RtspClientSession(int cseq, Object primary, Object secondary) {
        this.primary = primary;
        this.cseq = cseq;
        this.secondary = secondary;
    }

    public RtspClientSession(int cseq, Object primary, String secondary) {
        this.cseq = cseq;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Leaves secondary null, so this instance suits only the methods that do not read it.
     */
    public RtspClientSession(String primary, int cseq) {
        this.primary = primary;
        this.cseq = cseq;
    }

    public RtspClientSession(String primary, Object secondary, int cseq) {
        this.primary = primary;
        this.secondary = secondary;
        this.cseq = cseq;
    }

    public RtspClientSession() {
    }

    /** Appends {@code entry} at {@code timeUs}; a value already stored at that key is first passed to the consumer */
    public void storeValue(int timeUs, SpannedValue entry) {
        // A cseq of -1 marks an unused cursor; that state is allowed only while the array is
        // empty, and the cursor then becomes index 0.
        if (cseq == -1) {
            Assertions.checkState(((SparseArray) primary).size() == 0);
            cseq = 0;
        }
        if (((SparseArray) primary).size() > 0) {
            int lastKeyTimeUs = ((SparseArray) primary).keyAt(((SparseArray) primary).size() - 1);
            // Keys must arrive in non-decreasing order, and an earlier time fails the argument
            // check. For keys 100 then 100, the first entry is handed to the consumer before the
            // second is appended under the same key.
            Assertions.checkArgument(timeUs >= lastKeyTimeUs);
            if (lastKeyTimeUs == timeUs) {
                ((Consumer) secondary).accept(((SparseArray) primary).valueAt(((SparseArray) primary).size() - 1));
            }
        }
        ((SparseArray) primary).append(timeUs, entry);
    }

    /** Returns the value whose key is equal to or less than {@code timeUs} */
    public Object getSparseValue(int timeUs) {
        // cseq caches the last index found, so a lookup whose time is near the previous one walks
        // only a few steps.
        if (cseq == -1) {
            cseq = 0;
        }
        // Walks back while the key at the index is past timeUs, then forward while the next key is
        // still at or before it. With keys 0, 100 and 200, cached index 2 and timeUs 150, the
        // first loop stops at index 1 and the second loop does not move, so the value at 100 is
        // returned. A time before the first key returns the value at index 0.
        while (cseq > 0 && timeUs < ((SparseArray) primary).keyAt(cseq)) {
            cseq--;
        }
        while (cseq < ((SparseArray) primary).size() - 1 && timeUs >= ((SparseArray) primary).keyAt(cseq + 1)) {
            cseq++;
        }
        return ((SparseArray) primary).valueAt(cseq);
    }

    public RtspRequest buildRequest(int requestCode, String sessionId, Map<String, String> savedHeaders, Uri uri) {

        // The post-increment gives this request the current counter value and advances the counter
        // for the next request.
        RtspHeadersBuilder request = new RtspHeadersBuilder(((RtspClient) secondary).userAgent, sessionId, cseq++);
        // Authorization is added only when the client holds authentication info. A ParserException
        // is reported to the client as a playback error, and the request is still built without
        // that header.
        if (((RtspClient) secondary).authenticationInfo != null) {
            Assertions.checkNotNull(((RtspClient) secondary).userCredentials);
            try {
                request.add(
                        "Authorization",
                        ((RtspClient) secondary).authenticationInfo.getAuthorizationHeaderValue(
                                ((RtspClient) secondary).userCredentials, uri, requestCode));
            } catch (ParserException e) {
                RtspClient.dispatchRtspError((RtspClient) secondary, new RtspMediaSource.RtspPlaybackException(e));
            }
        }
        // Saved headers are added after the generated ones; the request body is always empty.
        for (Map.Entry<String, String> savedHeader : savedHeaders.entrySet()) {
            request.add(savedHeader.getKey(), savedHeader.getValue());
        }

        return new RtspRequest(uri, requestCode, new RtspHeaders(request), "");
    }

    public void getOptions(Uri uri, String sessionId) {
        // Sends a request with method code 2 and no extra headers.
        handleResponse(buildRequest(2, sessionId, ImmutableMap.of(), uri));
    }

    public void handleResponse(RtspRequest response) {
        // The CSeq header must be present (otherwise NullPointerException) and numeric. No pending
        // request may already use that number, so each sequence number is sent only once.
        int cseq = Integer.parseInt(Objects.requireNonNull(response.headers.get("CSeq")));
        Assertions.checkState(((RtspClient) secondary).pendingRequests.get(cseq) == null);
        ((RtspClient) secondary).pendingRequests.append(cseq, response);
        ImmutableList region = RtspMessageUtil.serializeRequest(response);
        RtspClient.recordSentMessage((RtspClient) secondary, region);
        ((RtspClient) secondary).messageChannel.send(region);
        // Kept as the last sent request so that resendWithHeaders can rebuild it.
        primary = response;
    }

    /** Re-sends the last request, rebuilding its CSeq, User-Agent, Session and Authorization headers. */
    public void resendWithHeaders() {
        // Requires an earlier request sent through handleResponse.
        Assertions.checkNotNull((RtspRequest) primary);
        ImmutableListMultimap header = ((RtspRequest) primary).headers.namesAndValues;
        HashMap<String, String> newHeaders = new HashMap<>();
        for (String key : (Set<String>) header.keySet()) {
            // These headers are attached again when the request is rebuilt.
            if (!key.equals("CSeq")
                    && !key.equals("User-Agent")
                    && !key.equals("Session")
                    && !key.equals("Authorization")) {
                // The HashMap keeps one value per header name, taken from that name's value list
                // through b4_2.H.
                newHeaders.put(key, (String) b4_2.H(header.get(key)));
            }
        }
        RtspRequest invoke = (RtspRequest) primary;
        // Rebuilt with the original method and URI but the client's current session id, so a
        // session that changed since the first send is used.
        handleResponse(buildRequest(
                invoke.method,
                ((RtspClient) secondary).sessionId,
                newHeaders,
                invoke.uri
        ));
    }

    @Override
    public int length() {
        // Returns the raw int slot, whatever role it plays for this instance.
        return cseq;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] trace) {
        StackTraceElement[] classifiedTrace = trace;
        // cseq is the maximum allowed length, and a trace already within it is returned unchanged.
        if (classifiedTrace.length <= cseq) return classifiedTrace;

        // Trimmers run in array order, and the first one whose result fits stops the loop. With a
        // limit of 10 and a 50-frame trace, if the first trimmer gives 30 frames and the second
        // gives 8, the 8-frame result is returned.
        for (StackTraceTrimmer trimmer : (StackTraceTrimmer[]) primary) {
            // each trimmer works on the untrimmed trace
            classifiedTrace = trimmer.trim(trace);

            if (classifiedTrace.length <= cseq) break;
        }

        // If no trimmer reached the limit, the shortener works on the last trimmer's output, or on
        // the original trace when the array is empty.
        if (classifiedTrace.length > cseq) {
            StackTraceShortener fallback = (StackTraceShortener) secondary;
            classifiedTrace = fallback.trim(classifiedTrace);
        }

        return classifiedTrace;
    }

    @Override
    public void b() {
        // Posts a z0_2 built from the listener, the string in primary and cseq through
        // runOnUiThread on g.a_2.
        l listener = ((k_2) secondary).a;
        g1 g = (g1) listener;
        g.a_2.runOnUiThread(new z0_2(g, (String) primary, cseq));
    }

    @Override
    public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSampleNumber) throws IOException {
        // Remembered so that a type -1 result can point back to where this search began.
        long searchPosition = input.getPosition();
        long leftSampleNumber = scanForSync(input);
        long leftFramePosition = input.getPeekPosition();
        // Skipping at least 6 bytes, or the minimum frame size if that is larger, keeps the second
        // scan from finding the same frame again.
        input.advancePeekPosition(Math.max(6, ((StreamMetadata) primary).minFrameSize));
        long rightSampleNumber = scanForSync(input);
        long rightFramePosition = input.getPeekPosition();
        // When left is at or below the target and right is above it, the frame at the left
        // position holds the target, and type 0 is returned with that position.
        if (leftSampleNumber <= targetSampleNumber && rightSampleNumber > targetSampleNumber) {
            return new TimestampSearchResult(0, -9223372036854775807L, leftFramePosition);
        }
        // A target at or beyond the right frame gives type -2 with the right frame's sample number
        // and position.
        if (rightSampleNumber <= targetSampleNumber) {
            return new TimestampSearchResult(-2, rightSampleNumber, rightFramePosition);
        }
        // Otherwise the target lies before the left frame, giving type -1 with the left sample
        // number and the starting position.
        return new TimestampSearchResult(-1, leftSampleNumber, searchPosition);
    }

    @Override
    public void onSeekFinished() {
    }

    /** Peeks forward to the next valid frame header and returns its sample number */
    public long scanForSync(ExtractorInput request) throws IOException {
        // The loop stops once no more than 6 bytes remain past the peek position.
        while (request.getPeekPosition() < request.getLength() - 6) {
            StreamMetadata metadata = (StreamMetadata) primary;
            int syncCode = cseq;
            SampleNumberHolder holder = (SampleNumberHolder) secondary;
            final long startPosition = request.getPeekPosition();
            byte[] syncHeader = new byte[2];
            int headerBytesRead = 0;
            request.peekFully(syncHeader, 0, 2);
            // The two peeked bytes form a big-endian 16-bit value, which is compared with the sync
            // code held in cseq.
            int sync = (syncHeader[0] & 0xFF) << 8 | (syncHeader[1] & 0xFF);
            if (sync == syncCode) {
                ParsableByteArray headerScratch = new ParsableByteArray(16);
                System.arraycopy(
                        /* src= */ syncHeader,
                        /* srcPos= */ 0,
                        /* dest= */ headerScratch.data,
                        /* destPos= */ 0,
                        /* length= */ 2);
                byte[] data = headerScratch.data;
                int read;
                // Peeks up to 14 more header bytes after the sync pair, and stops early if the
                // input ends.
                for (; headerBytesRead < 14; headerBytesRead += read) {
                    read = request.peek(data, 2 + headerBytesRead, 14 - headerBytesRead);
                    if (read == -1) {
                        break;
                    }
                }
                headerScratch.setLimit(headerBytesRead);
                // Resetting and then advancing by startPosition minus position puts the peek
                // position back at the start of the candidate, so a valid frame is left positioned
                // at its first byte.
                request.resetPeekPosition();
                request.advancePeekPosition((int) (startPosition - request.getPosition()));
                if (FrameHeaderParser.checkFrameHeader(headerScratch, metadata, syncCode, holder)) {
                    // A header that passes the check ends the scan, and its sample number is then
                    // read from the holder.
                    break;
                }
            } else {
                request.resetPeekPosition();
                request.advancePeekPosition((int) (startPosition - request.getPosition()));
            }
            // A failed candidate moves the scan on by one byte.
            request.advancePeekPosition(1);
        }
        // Reaching the end moves the peek position to the end of the input and reports the
        // stream's total sample count.
        if (request.getPeekPosition() >= request.getLength() - 6) {
            request.advancePeekPosition((int) (request.getLength() - request.getPeekPosition()));
            return ((StreamMetadata) primary).totalSamples;
        } else {
            return ((SampleNumberHolder) secondary).sampleNumber;
        }
    }

    @Override
    public EscCommand applyTo(EscPosPrinter printer) {
        // The prefix bytes in secondary go out first, if the connection is up.
        byte[] prefix = (byte[]) secondary;
        EscPosWriter socket = printer.connection;
        if (socket.isConnected()) socket.appendBuffer(prefix);

        Barcode fs = (Barcode) primary;
        EscPosWriter socket2 = printer.connection;
        if (socket2.isConnected()) {
            String content = fs.content;
            // length must be at most 255 to fit the count byte, and content needs at least that
            // many characters; each character keeps only its low 8 bits.
            final int length = fs.getCodeLength();
            final int dataLength = length + 4;
            byte[] buffer = new byte[dataLength];

            // ESC/POS GS k with the barcode type and data length, followed by the data.
            byte[] barcodeInstructionPrefix = new byte[]{ 29, 107, (byte) fs.type, (byte) length };
            System.arraycopy(barcodeInstructionPrefix, 0, buffer, 0, 4);

            for (int i = 0; i < length; i++) buffer[i + 4] = (byte) content.charAt(i);

            // GS H, GS w and GS h set the text position, width and height. They are appended
            // before the barcode data so that they apply to it.
            byte[] barcodeTextPosition = new byte[]{ 29, 72, (byte) fs.textPosition };
            byte[] barcodeWidth = new byte[]{ 29, 119, (byte) fs.width };
            byte[] barcodeHeight = new byte[]{ 29, 104, (byte) fs.height };

            socket2.appendBuffer(barcodeTextPosition);
            socket2.appendBuffer(barcodeWidth);
            socket2.appendBuffer(barcodeHeight);
            socket2.appendBuffer(buffer);
        }

        // Unlike EscBuffer.applyTo, no flushBuffer call follows these appends.
        return this;
    }

}
