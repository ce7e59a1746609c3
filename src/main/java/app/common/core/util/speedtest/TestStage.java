/*
 * Names the speed test stages with fixed numbers 1 to 3, read back through value().
 */
package app.common.core.util.speedtest;

/**
 * SpeedTestService 的测速阶段，按执行顺序编号（与 app.monitor.MetricKind 的编号一一对应）
 */
public enum TestStage {
    PING(1),
    LATENCY(2),
    DOWNLOAD(3);

    private final int value;

    TestStage(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
