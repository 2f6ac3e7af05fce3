/*
 * Immutable DataState2 value holding one loading flag, compared by value.
 */
package app.loading;

public final class LoadingState extends DataState2 {

    /**
     True if loading
     */
    public final boolean loading;

    public LoadingState(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadingState)) return false;
        LoadingState that = (LoadingState) o;
        return loading == that.loading;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal flags give equal hashes, with true as 1 and false as 0.
        return loading ? 1 : 0;
    }

    @Override
    public String toString() {
        return "Loading(loading=" + loading + ')';
    }
}
