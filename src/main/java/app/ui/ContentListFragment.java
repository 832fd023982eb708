/*
 * Shows a grid list whose content depends on scanMode, which is read in onCreate. Mode 16 loads a
 * saved JSON array of VideoItem objects, and the other modes load a string array of topics from
 * resources. onCreateView collects either kind into items, which is why it is typed as Object, and
 * hands that same list to a new ContentAdapter along with scanMode and l(). onCreateOptionsMenu
 * adds a search view that clears its focus on submit.
 */
package app.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ixneria.es.catecismo.R;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Strictness;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.adapter.ContentAdapter;
import app.model.VideoItem;

public class ContentListFragment extends Fragment {

    /**
     * Value 16 selects the saved video list, 4, 5 and 6 select their topic arrays, and 3 or any
     * other value selects the chapter topics.
     */
    public int scanMode;

    public RecyclerView recyclerView;
    public ContentAdapter adapter;

    /**
     * Holds VideoItem objects in mode 16 and topic strings in every other mode.
     */
    public ArrayList<Object> items;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // enable the options menu
        if (!L) {
            // Because L is set first, the block runs only while L is false, so a later onCreate on
            // the same instance skips it.
            L = true;
            if (v() && !w()) {
                C.v();
            }
        }

        scanMode = f.getInt("SCAN_CONTENT");
        f.getString("SCAN_LETTER");

    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        SearchManager searchManager = (SearchManager) l().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchViewItem = menu.findItem(R.id.action_search);
        SearchView searchViewAndroidActionBar = (SearchView) searchViewItem.getActionView();
        // When getActionView returns null, neither the query listener nor the searchable info is
        // set.
        if (searchViewAndroidActionBar != null) {
            searchViewAndroidActionBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String str) {
                    // Returning true tells SearchView the submit was handled, so it does not start
                    // its default search; clearing focus ends editing of the query.
                    searchViewAndroidActionBar.clearFocus();
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String str) {
                    return true;
                }
            });
            searchViewAndroidActionBar.setSearchableInfo(searchManager.getSearchableInfo(l().getComponentName()));
            searchViewAndroidActionBar.setQueryHint(getResources().getString(R.string.search_hint));
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.fragment_list, container, false);

        recyclerView = view.findViewById(R.id.content_list);
        recyclerView.setHasFixedSize(true);

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(l());

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager();
        recyclerView.setLayoutManager(layoutManager);

        String[] listRoles;

        if (scanMode == 16) {
            // The saved list is stored in the VIDEOS_APP preferences under listmsg, and when that
            // key is absent lastList stays null and the one-item fallback below is used.
            SharedPreferences sharedPreferences = l().getSharedPreferences("VIDEOS_APP", Context.MODE_PRIVATE);

            List<VideoItem> lastList = null;
            if (sharedPreferences.contains("listmsg")) {
                String json = sharedPreferences.getString("listmsg", null);

                Gson gson = new Gson();
                Class resultType = VideoItem[].class;
                TypeToken typeToken = TypeToken.get(VideoItem[].class);
                Object parsed = null;
                if (json != null) {
                    StringReader stringReader = new StringReader(json);
                    JsonReader jsonReader = new JsonReader(stringReader);
                    // parse leniently and restore the reader's strictness afterwards
                    Strictness oldStrictness = Strictness.LEGACY_STRICT;
                    // LEGACY_STRICT is set first so that finally has a known setting to restore,
                    // and LENIENT then applies only to the read.
                    jsonReader.setStrictness(oldStrictness);
                    jsonReader.setStrictness(Strictness.LENIENT);
                    boolean isEmpty = true;
                    try {
                        // peek runs before isEmpty is cleared, so an EOFException from an empty or
                        // whitespace-only document can be told apart from one thrown partway
                        // through the array.
                        jsonReader.peek();
                        isEmpty = false;
                        parsed = gson.getAdapter(typeToken).read(jsonReader);
                    } catch (EOFException e) {
                        // an empty document gives no result
                        if (!isEmpty) {
                            // An EOFException after the first token means the array was cut off,
                            // so it is reported as a syntax error.
                            throw new JsonSyntaxException(e);
                        }
                    } catch (IllegalStateException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        // EOFException is a subclass of IOException, so its clause must come
                        // earlier; otherwise it would be unreachable and the code would not
                        // compile.
                        throw new JsonSyntaxException(e);
                    } catch (AssertionError e) {
                        throw new AssertionError("AssertionError (GSON 2.11.0): " + e.getMessage(), e);
                    } finally {
                        Objects.requireNonNull(oldStrictness);
                        // This runs on success and on every exception, so the trailing-data check
                        // below reads under LEGACY_STRICT again.
                        jsonReader.setStrictness(oldStrictness);
                    }
                    if (parsed != null) {
                        try {
                            // Any content after the array, such as a second array in [ ... ][ ],
                            // ends in JsonSyntaxException because the document must finish at
                            // END_DOCUMENT.
                            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                                throw new JsonSyntaxException("JSON document was not fully consumed.");
                            }
                        } catch (MalformedJsonException e) {
                            throw new JsonSyntaxException(e);
                        } catch (IOException e) {
                            // An I/O failure while checking for trailing data is wrapped as
                            // JsonIOException, not JsonSyntaxException.
                            throw new JsonIOException(e);
                        }
                    }
                }

                // primitive result types are cast through their wrapper classes
                if (resultType == int.class) {
                    // Class.cast on a primitive class rejects every non-null value, because a
                    // boxed Integer is not an instance of int.class, so the wrapper class is used
                    // instead.
                    resultType = Integer.class;
                } else if (resultType == float.class) {
                    resultType = Float.class;
                } else if (resultType == byte.class) {
                    resultType = Byte.class;
                } else if (resultType == double.class) {
                    resultType = Double.class;
                } else if (resultType == long.class) {
                    resultType = Long.class;
                } else if (resultType == char.class) {
                    resultType = Character.class;
                } else if (resultType == boolean.class) {
                    resultType = Boolean.class;
                } else if (resultType == short.class) {
                    resultType = Short.class;
                } else if (resultType == void.class) {
                    resultType = Void.class;
                }
                // Arrays.asList gives a fixed-size view of the parsed array, so the result is
                // copied into an ArrayList that can grow and shrink.
                lastList = new ArrayList<>(Arrays.asList((VideoItem[]) resultType.cast(parsed)));
            }

            // This is null here only when listmsg is absent, since a parsed list is assigned
            // above; the fallback then holds a single VideoItem built with 0, so the grid shows
            // one entry instead of none.
            if (lastList == null) {
                lastList = new ArrayList<>();
                lastList.add(new VideoItem(0));
            }

            items = new ArrayList<>();
            items.addAll(lastList);

        } else {
            // For example, scanMode 7 falls through to chapter_topics just like 3 does, so every
            // path in this branch assigns listRoles.
            if (scanMode == 3)
                listRoles = l().getResources().getStringArray(R.array.chapter_topics);
            else if (scanMode == 4)
                listRoles = l().getResources().getStringArray(R.array.sacrament_topics);
            else if (scanMode == 5)
                listRoles = l().getResources().getStringArray(R.array.life_topics);
            else if (scanMode == 6)
                listRoles = l().getResources().getStringArray(R.array.prayer_topics);
            else
                listRoles = l().getResources().getStringArray(R.array.chapter_topics);

            items = new ArrayList<>();
            for (int i = 0; i < listRoles.length; i++) {
                String roleName = listRoles[i];
                items.add(roleName);
            }
        }



        adapter = new ContentAdapter();
        // Both fields get the same list object, so a change made through either one is visible
        // through the other.
        adapter.items = items;
        adapter.filteredItems = items;
        adapter.activity = l();
        adapter.scanMode = scanMode;


        // Set the adapter for the RecyclerView.
        recyclerView.setAdapter(adapter);

        return view;
    }



}
