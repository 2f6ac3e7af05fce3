package app.databinding;

/** Value a FormBinding variant keeps in its chartData slot; no member of it is read. */
public final class ChartData {
}
