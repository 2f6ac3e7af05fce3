/*
 * Holds one snapshot of progress figures: frame number, fps, quality, size, time, bitrate and
 * speed, tagged with the execution id they belong to.
 */
package ffmpeg.stats;

public final class Statistics {
    public long executionId;
    public int videoFrameNumber;
    public float videoFps;
    public float videoQuality;
    public long size;
    public int time;
    public double bitrate;
    public double speed;

    public Statistics() {
    }

    @Override
    public final String toString() {
        // Lists all eight fields in declaration order.
        return "Statistics{" +
                "executionId=" + executionId +
                ", videoFrameNumber=" + videoFrameNumber +
                ", videoFps=" + videoFps +
                ", videoQuality=" + videoQuality +
                ", size=" + size +
                ", time=" + time +
                ", bitrate=" + bitrate +
                ", speed=" + speed +
                '}';
    }

}
