/*
 * Keeps an ordered list of transformers, indexed by class name to the positions where each class
 * was added. In its other form it holds a context and a data class, and builds a media-store
 * loader from file and URI loaders taken from the given factory. The two fields change meaning
 * with the constructor, so register needs the list-and-map form and build needs the
 * context-and-class form.
 */
package registry;

import android.content.Context;
import android.net.Uri;

import loading.Loader;
import loading.LoaderFactory;
import loading.MultiLoaderFactory;

import loaders.MediaStoreUriLoader;
import loaders.RegistryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ComponentRegistry implements LoaderFactory {
    // Either the registered list and its name index, or a context and a data class for build().
    public final Object items;
    public final Object indexByName;

    public ComponentRegistry() {
        items = new ArrayList<>();
        indexByName = new HashMap<>();
    }

    public final void register(Transformer transformer) {
        List items = (List) this.items;
        items.add(transformer);
        String name = transformer.getClass().getName();
        Map indexByName = (Map) this.indexByName;
        if (!indexByName.containsKey(name)) {
            indexByName.put(name, new ArrayList<>());
        }
        ((List) indexByName.get(name)).add(Integer.valueOf(items.size() - 1));
    }

    @Override
    public final Loader build(MultiLoaderFactory factory) {
        Context context = (Context) items;
        Class dataClass = (Class) this.indexByName;
        return new MediaStoreUriLoader(context, factory.build(File.class, dataClass), factory.build(Uri.class, dataClass), dataClass);
    }

    public ComponentRegistry(Context context, Class dataClass) {
        this.items = context;
        this.indexByName = dataClass;
    }

    public ComponentRegistry(RegistryBuilder builder) {
        items = (List) builder.items;
        indexByName = Collections.unmodifiableMap((Map) builder.indexByName);
    }
}
