/*
 * Serves several unrelated roles, and the constructor used decides which one, with Object-typed
 * fields cast back to whatever that constructor stored. The no-argument form outlines a rounded
 * rectangle: buildRoundedPath shapes four corners, joins them with four edges and, given a
 * delegate, records shadow operations for each piece. Another form runs a one-shot load request,
 * trying adapter loaders for each entry under a timeout. A third queues requests for one cache
 * worker and four network workers, and the last two forms hold view bindings, which bindViews
 * fills after finding and checking each required child.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.dravodex.imgconverter.R;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class RoundedRectPathBuilder {

    /**
     * Resolves each required child of view in a fixed order and stops at the first one missing,
     * logging its resource name and returning null. When all are present it passes ten of them,
     * plus view cast as the root layout, to the eleven-argument constructor. The barriers,
     * guideline, compress radio group and temp views must exist but are not kept.
     */
    public static RoundedRectPathBuilder bindViews(View view) {
        // Id of the view currently being looked up; reported if it is missing.
        int id;
        // Each failed lookup breaks out of this block, so control reaches the warning below only
        // with id still naming the view that was not found.
        bind: {
            id = R.id.barrier;
            Barrier barrier1 = (Barrier) ViewLookup.findViewByIdInChildren(view, R.id.barrier);
            if (barrier1 == null) break bind;

            id = R.id.barrier_bottom;
            Barrier barrier2 = (Barrier) ViewLookup.findViewByIdInChildren(view, R.id.barrier_bottom);
            if (barrier2 == null) break bind;

            id = R.id.barrier_middle;
            Barrier barrier3 = (Barrier) ViewLookup.findViewByIdInChildren(view, R.id.barrier_middle);
            if (barrier3 == null) break bind;

            id = R.id.compress_checkbox;
            AppCompatImageButton compressCheckbox = (AppCompatImageButton) ViewLookup.findViewByIdInChildren(view, R.id.compress_checkbox);
            if (compressCheckbox == null) break bind;

            id = R.id.file_size_group;
            Group fileSizeGroup = (Group) ViewLookup.findViewByIdInChildren(view, R.id.file_size_group);
            if (fileSizeGroup == null) break bind;

            id = R.id.file_size_radio;
            RadioButton fileSizeRadio = (RadioButton) ViewLookup.findViewByIdInChildren(view, R.id.file_size_radio);
            if (fileSizeRadio == null) break bind;

            id = R.id.file_size_seekbar;
            AppCompatSeekBar fileSizeSeekbar = (AppCompatSeekBar) ViewLookup.findViewByIdInChildren(view, R.id.file_size_seekbar);
            if (fileSizeSeekbar == null) break bind;

            id = R.id.file_size_text;
            AppCompatTextView fileSizeText = (AppCompatTextView) ViewLookup.findViewByIdInChildren(view, R.id.file_size_text);
            if (fileSizeText == null) break bind;

            id = R.id.group_scroll;
            HorizontalScrollView groupScroll = (HorizontalScrollView) ViewLookup.findViewByIdInChildren(view, R.id.group_scroll);
            if (groupScroll == null) break bind;

            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewLookup.findViewByIdInChildren(view, R.id.guideline);
            if (guideline == null) break bind;

            id = R.id.percentage_group;
            Group percentageGroup = (Group) ViewLookup.findViewByIdInChildren(view, R.id.percentage_group);
            if (percentageGroup == null) break bind;

            id = R.id.percentage_level_radio;
            RadioButton percentageLevelRadio = (RadioButton) ViewLookup.findViewByIdInChildren(view, R.id.percentage_level_radio);
            if (percentageLevelRadio == null) break bind;

            id = R.id.percentage_seekbar;
            AppCompatSeekBar percentageSeekbar = (AppCompatSeekBar) ViewLookup.findViewByIdInChildren(view, R.id.percentage_seekbar);
            if (percentageSeekbar == null) break bind;

            id = R.id.percentage_text;
            AppCompatTextView percentageText = (AppCompatTextView) ViewLookup.findViewByIdInChildren(view, R.id.percentage_text);
            if (percentageText == null) break bind;

            id = R.id.radio_group_compress;
            RadioGroup radioGroupCompress = (RadioGroup) ViewLookup.findViewByIdInChildren(view, R.id.radio_group_compress);
            if (radioGroupCompress == null) break bind;

            id = R.id.temp_compress_img;
            AppCompatImageView tempCompressImg = (AppCompatImageView) ViewLookup.findViewByIdInChildren(view, R.id.temp_compress_img);
            if (tempCompressImg == null) break bind;

            // The cast runs only after the earlier lookups succeed; a view that is not a
            // ConstraintLayout throws ClassCastException here instead of being logged.
            ConstraintLayout root = (ConstraintLayout) view;

            id = R.id.temp_compress_title;
            AppCompatTextView tempCompressTitle = (AppCompatTextView) ViewLookup.findViewByIdInChildren(view, R.id.temp_compress_title);
            if (tempCompressTitle == null) break bind;

            id = R.id.temp_file_drop;
            AppCompatImageView tempFileDrop = (AppCompatImageView) ViewLookup.findViewByIdInChildren(view, R.id.temp_file_drop);
            if (tempFileDrop == null) break bind;

            id = R.id.temp_percentage_drop;
            AppCompatImageView tempPercentageDrop = (AppCompatImageView) ViewLookup.findViewByIdInChildren(view, R.id.temp_percentage_drop);
            if (tempPercentageDrop == null) break bind;

            // Argument order maps onto the fields from edgeShapes through scratchPath, so
            // compressCheckbox becomes edgeShapes and root becomes scratchPath.
            return new RoundedRectPathBuilder(
                    compressCheckbox,
                    fileSizeGroup,
                    fileSizeRadio,
                    fileSizeSeekbar,
                    fileSizeText,
                    groupScroll,
                    percentageGroup,
                    percentageLevelRadio,
                    percentageSeekbar,
                    percentageText,
                    root
            );
        }
        AppLog.w("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static RoundedRectPathBuilder getInstance() {
        // The main thread shares one instance; other threads get their own.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return PathBuilderHolder.INSTANCE;
        }
        return new RoundedRectPathBuilder();
    }

    /**
     * Every field is typed Object because each constructor fills the same slots with different
     * types, and each method casts them back to what its own constructor stored; those casts do
     * not hold on an instance built by another constructor.
     */
    public final Object edgeShapes;
    public final Object edgeMatrices;

    public final Object cornerMatrices;
    public final Object point;
    public final Object edgePath;
    public final Object clipPath;

    public final Object cornerShape;
    /**
     * result, pathBuffer and scratchPath are not final because submitRequest replaces pathBuffer
     * and scratchPath, and startThreads replaces result, after construction.
     */
    public Object result;
    public final Object flag;

    public Object pathBuffer;
    public Object scratchPath;

    /**
     * Allocates the scratch objects buildRoundedPath reuses: four corner segments with one edge
     * matrix and one corner matrix each, one shared edge segment, a point, two-float buffers in
     * result and flag, and four paths. Two calls sharing an instance at once would overwrite each
     * other's scratch state.
     */
    public RoundedRectPathBuilder() {
        edgeShapes = new ShapeSegment[4];
        edgeMatrices = new Matrix[4];
        cornerMatrices = new Matrix[4];
        point = new PointF();
        edgePath = new Path();
        clipPath = new Path();
        cornerShape = new ShapeSegment();
        result = new float[2];
        flag = new float[2];
        pathBuffer = new Path();
        scratchPath = new Path();
        for (int index = 0; index < 4; index++) {
            ((ShapeSegment[]) this.edgeShapes)[index] = new ShapeSegment();
            ((Matrix[]) this.edgeMatrices)[index] = new Matrix();
            ((Matrix[]) this.cornerMatrices)[index] = new Matrix();
        }
    }

    /**
     * Writes into path the outline of bounds, with corner shapes from model at the given
     * interpolation; corners are indexed 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left.
     * The first pass places the corners and the second joins them with edges. When listener is
     * non-null, its target must be a ShadowedShapeDrawable, whose shadow flags and per-corner and
     * per-edge shadow operations are overwritten.
     */
    public void buildRoundedPath(
            ShapeModel model,
            float[] cornerRadii,
            float interpolation,
            RectF bounds,
            Delegate listener,
            Path path
    ) {
        final Matrix[] cornerTransforms = (Matrix[]) this.cornerMatrices;
        final float[] coords = (float[]) this.result;
        final ShapeSegment[] segments = (ShapeSegment[]) this.edgeShapes;
        final Matrix[] edgeTransforms = (Matrix[]) this.edgeMatrices;
        // Clears the caller's path and both scratch paths so output from an earlier call never
        // carries over; boundsPath holds the plain rectangle used when an edge overlaps a corner.
        path.rewind();
        Path overlapPath = (Path) this.edgePath;
        overlapPath.rewind();
        Path boundsPath = (Path) this.clipPath;
        boundsPath.rewind();
        boundsPath.addRect(bounds, Path.Direction.CW);

        CornerStyle cornerStyle;
        int next;
        // First pass: builds each corner's segment in a local frame and two transforms,
        // edgeTransforms placing the corner at its rectangle vertex and cornerTransforms starting
        // at that corner's mapped end point, where the following edge begins.
        for (int index = 0; index < 4; index = next) {
            PointF corner = (PointF) this.point;
            CornerRadius radius;
            // Without cornerRadii the size comes from model, using the same index-to-corner
            // mapping as cornerStyle below.
            if (cornerRadii == null) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            radius = model.topRightSize;
                        } else {
                            radius = model.topLeftSize;
                        }
                    } else {
                        radius = model.bottomLeftSize;
                    }
                } else {
                    radius = model.bottomRightSize;
                }
            } else {
                // A non-null cornerRadii must hold at least four values, one fixed size per corner
                // index.
                radius = new FixedCornerRadius(cornerRadii[index]);
            }
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        cornerStyle = model.topRightCorner;
                    } else {
                        cornerStyle = model.topLeftCorner;
                    }
                } else {
                    cornerStyle = model.bottomLeftCorner;
                }
            } else {
                cornerStyle = model.bottomRightCorner;
            }
            final ShapeSegment segment = segments[index];
            cornerStyle.getClass();
            // radius.resolve receives bounds, and the built segment's end point is read back just
            // below to place the following edge.
            cornerStyle.buildCorner(
                    segment,
                    interpolation,
                    radius.resolve(bounds));
            next = index + 1;
            // Rotation is ((index + 1) % 4) * 90 degrees: index 0 turns 90, 1 turns 180, 2 turns
            // 270, and 3 wraps to 0.
            int quarter = next % 4;
            float angle = (float) quarter * 90;
            final Matrix edgeTransform = edgeTransforms[index];
            edgeTransform.reset();
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        corner.set(bounds.right, bounds.top);
                    } else {
                        corner.set(bounds.left, bounds.top);
                    }
                } else {
                    corner.set(bounds.left, bounds.bottom);
                }
            } else {
                corner.set(bounds.right, bounds.bottom);
            }
            // Translate followed by preRotate rotates points about the local origin first and then
            // moves them to the vertex; at index 1 a local point (a, b) lands on (right - a,
            // bottom - b).
            edgeTransform.setTranslate(corner.x, corner.y);
            edgeTransform.preRotate(angle);
            ShapeSegment placed = segments[index];
            coords[0] = placed.endX;
            coords[1] = placed.endY;
            // coords now holds the corner's end point in rectangle space, which becomes the origin
            // of cornerTransforms[index], rotated by the same angle.
            edgeTransform.mapPoints(coords);
            Matrix cornerTransform = cornerTransforms[index];
            cornerTransform.reset();
            cornerTransform.setTranslate(coords[0], coords[1]);
            cornerTransform.preRotate(angle);
        }

        Object edgeStyle;
        // Second pass: traces corner index, then the straight edge from its end to the start of
        // corner (index + 1) % 4, so the edge after corner 3 leads back to corner 0.
        for (int index = 0; index < 4; index = next) {
            ShapeSegment segment = segments[index];
            segment.getClass();
            // A segment's start lies at x = 0 in its local frame; mapping it gives where the path
            // enters this corner, and only the first corner uses moveTo, so all four corners form
            // one contour.
            coords[0] = 0.0F;
            coords[1] = segment.startY;
            edgeTransforms[index].mapPoints(coords);
            if (index == 0) {
                path.moveTo(coords[0], coords[1]);
            } else {
                path.lineTo(coords[0], coords[1]);
            }

            segments[index].applyTo(edgeTransforms[index], path);
            // Records the corner's shadow in slot index of cornerShadows and clears bit index of
            // shadowFlags; the matrix and operation list are copied because the scratch matrices
            // and segments are reused on the next call.
            if (listener != null) {
                ShapeSegment cornerSegment = segments[index];
                Matrix transform = edgeTransforms[index];
                ShadowedShapeDrawable drawable = (ShadowedShapeDrawable) listener.target;
                BitSet shadowFlags = drawable.shadowFlags;
                cornerSegment.getClass();
                shadowFlags.set(index, false);
                ShadowOperation[] cornerShadows = drawable.cornerShadows;
                cornerSegment.addConnectingShadow(cornerSegment.endShadowAngle);
                Matrix transformCopy = new Matrix(transform);
                ArrayList operations = new ArrayList<>(cornerSegment.shadowOperations);
                cornerShadows[index] = new PathShadowOperation(operations, transformCopy);
            }

            Path edge = (Path) this.pathBuffer;
            ShapeSegment edgeSegment = (ShapeSegment) this.cornerShape;

            next = index + 1;
            int nextIndex = next % 4;

            ShapeSegment current = segments[index];
            coords[0] = current.endX;
            coords[1] = current.endY;
            edgeTransforms[index].mapPoints(coords);
            float[] nextCoords = (float[]) this.flag;
            ShapeSegment following = segments[nextIndex];
            following.getClass();
            nextCoords[0] = 0.0F;
            nextCoords[1] = following.startY;
            edgeTransforms[nextIndex].mapPoints(nextCoords);
            // Edge length is the straight distance from this corner's end to the next corner's
            // start, shortened by 0.001 and floored at 0; ends at (100, 10) and (100, 90) give 80,
            // so 79.999, while touching corners give 0.
            float edgeLength = (float) Math.hypot(coords[0] - nextCoords[0], coords[1] - nextCoords[1]);
            edgeLength = Math.max(edgeLength - 0.001F, 0.0F);

            final ShapeSegment end = segments[index];
            coords[0] = end.endX;
            coords[1] = end.endY;
            edgeTransforms[index].mapPoints(coords);

            if (index != 1 && index != 3) {
                Math.abs(bounds.centerY() - coords[1]);
            } else {
                Math.abs(bounds.centerX() - coords[0]);
            }

            // The one shared edge segment is reset for every edge and given a single straight line
            // of edgeLength along its local x axis, drawn through cornerTransforms so it starts
            // where the corner ends.
            edgeSegment.reset(0.0F, 270.0F, 0.0F);

            // Edge index i runs from corner i to the next one: 0 is the right edge, 1 the bottom,
            // 2 the left and 3 the top.
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        edgeStyle = model.rightEdge;
                    } else {
                        edgeStyle = model.topEdge;
                    }
                } else {
                    edgeStyle = model.leftEdge;
                }
            } else {
                edgeStyle = model.bottomEdge;
            }
            edgeStyle.getClass();
            edgeSegment.lineTo(
                    edgeLength,
                    0.0F);
            edge.reset();
            edgeSegment.applyTo(cornerTransforms[index], edge);
            // An edge that overlaps either adjacent corner is cut to the part outside the bounds
            // and collected separately; otherwise it is appended to the main path.
            boolean overlapsCorner = isEdgeIntersecting(edge, index);
            if (!overlapsCorner) {
                // isEdgeIntersecting replaced edge with its overlap, so edge is rebuilt from the
                // segment before being tested against the next corner.
                edge.reset();
                edgeSegment.applyTo(cornerTransforms[index], edge);
            }
            if (overlapsCorner || isEdgeIntersecting(edge, nextIndex)) {
                edge.op(edge, boundsPath, Path.Op.DIFFERENCE);

                // A diverted edge becomes its own subpath in overlapPath, opened by moveTo at its
                // mapped start, and joins the outline only through the union after the loop.
                coords[0] = 0.0F;
                coords[1] = edgeSegment.startY;
                cornerTransforms[index].mapPoints(coords);
                overlapPath.moveTo(coords[0], coords[1]);
                edgeSegment.applyTo(cornerTransforms[index], overlapPath);
            } else {
                // A non-overlapping edge continues the main contour straight on from the current
                // corner's end.
                edgeSegment.applyTo(cornerTransforms[index], path);
            }
            // Edge shadows use bits 4 to 7 of shadowFlags and the slots of edgeShadows, built from
            // copies in the same way as the corner shadows above.
            if (listener != null) {
                Matrix transform = cornerTransforms[index];
                ShadowedShapeDrawable drawable = (ShadowedShapeDrawable) listener.target;
                BitSet shadowFlags = drawable.shadowFlags;
                shadowFlags.set(index + 4, false);
                ShadowOperation[] edgeShadows = drawable.edgeShadows;
                edgeSegment.addConnectingShadow(edgeSegment.endShadowAngle);
                Matrix transformCopy = new Matrix(transform);
                ArrayList operations = new ArrayList<>(edgeSegment.shadowOperations);
                PathShadowOperation operation = new PathShadowOperation(operations, transformCopy);
                edgeShadows[index] = operation;
            }
        }
        path.close();
        overlapPath.close();

        // The union runs only when at least one edge was diverted into overlapPath.
        if (!overlapPath.isEmpty()) {
            path.op(overlapPath, Path.Op.UNION);
        }
    }

    /**
     * Reports whether edge overlaps corner index. The corner segment is drawn into scratchPath
     * through its edge transform, and edge is intersected with it in place, so callers lose the
     * original edge. The answer comes from the bounds computed after that intersection, and an
     * empty intersection gives false.
     */
    public boolean isEdgeIntersecting(Path edge, int index) {
        Path cornerPath = (Path) this.scratchPath;
        cornerPath.reset();
        ShapeSegment segment = ((ShapeSegment[]) this.edgeShapes)[index];
        Matrix transform = ((Matrix[]) this.edgeMatrices)[index];
        segment.applyTo(transform, cornerPath);
        RectF bounds = new RectF();
        edge.computeBounds(bounds, true);
        cornerPath.computeBounds(bounds, true);
        edge.op(cornerPath, Path.Op.INTERSECT);
        edge.computeBounds(bounds, true);
        if (!bounds.isEmpty() || (bounds.width() > 1.0F && bounds.height() > 1.0F)) {
            return true;
        }
        return false;
    }

    /**
     * Request-runner form: the fields hold the context, trace sink, callback executor, scheduler,
     * adapter registry, monitor and reporter, while result becomes the shared SettableResult and
     * flag becomes the one-shot guard read by submitRequest.
     */
    public RoundedRectPathBuilder(Context context, TraceSink traceSink, CallbackExecutor callbackExecutor,
                                  ScheduledExecutorService scheduler, AdapterRegistry registry, RequestMonitor monitor,
                                  Reporter reporter) {
        this.result = new SettableResult();
        this.flag = new AtomicBoolean();
        this.edgeShapes = context;
        this.edgeMatrices = traceSink;
        this.cornerMatrices = callbackExecutor;
        this.point = scheduler;
        this.edgePath = registry;
        this.clipPath = monitor;
        this.cornerShape = reporter;
    }

    /**
     * Runs a request once per instance: the flag's getAndSet makes any later call return the same
     * result without doing work. With no entries the result fails at once with a RequestFailure of
     * code 3. Otherwise each entry the PriorityTaskQueue yields goes to processRequest while this
     * instance's lock is held.
     */
    public SettableResult submitRequest(final LoadRequest request) {
        synchronized (this) {
            if (((AtomicBoolean) flag).getAndSet(true)) {
                return (SettableResult) result;
            }
            List entries = (List) request.details.entries;
            if (entries.isEmpty()) {
                ((SettableResult) result).setError(new RequestFailure(
                        3,
                        RequestInfo.from(request)));
                return (SettableResult) result;
            } else {
                // The request is kept in scratchPath because processRequest reads it from there
                // when asking loaders.
                this.scratchPath = request;
                RequestMonitor monitor = (RequestMonitor) clipPath;
                SettableResult settable = (SettableResult) result;
                pathBuffer = new PriorityTaskQueue(request, monitor, settable);
                monitor.onStart(entries);
                for (AdapterEntry entry = ((PriorityTaskQueue) pathBuffer).nextRequest(); entry != null; entry = ((PriorityTaskQueue) pathBuffer).nextRequest()) {
                    processRequest(entry);
                }
                return (SettableResult) result;
            }
        }
    }

    /**
     * Worker-queue form only: stops any cache worker and network workers left from an earlier
     * start by setting quit and interrupting them. It then starts one CacheWorker and four
     * NetworkWorkers that share the priority queues, the response cache and the result poster. Old
     * workers are not joined, so they may still be finishing while the new ones start.
     */
    public void startThreads(
    ) {
        CacheWorker cacheWorker = (CacheWorker) result;
        if (cacheWorker != null) {
            cacheWorker.quit = true;
            cacheWorker.interrupt();
        }

        NetworkWorker[] workers = (NetworkWorker[]) cornerShape;
        for (int index = 0; index < 4; index++) {
            NetworkWorker worker = workers[index];
            if (worker != null) {
                worker.quit = true;
                worker.interrupt();
            }
        }

        // cornerMatrices is the queue that enqueue feeds; the cache worker receives both queues,
        // while the network workers receive only the one in point.
        PriorityBlockingQueue cacheQueue = (PriorityBlockingQueue) cornerMatrices;
        PriorityBlockingQueue networkQueue = (PriorityBlockingQueue) point;
        ResponseCache cache = (ResponseCache) edgePath;
        ResultPoster poster = (ResultPoster) scratchPath;
        Thread thread = new CacheWorker(
                cacheQueue,
                networkQueue,
                cache,
                poster
        );
        // result keeps the cache worker so the next call can stop it, as the workers array does
        // for the network workers.
        result = thread;
        thread.start();

        for (int index = 0; index < 4; index++) {
            Delegate network = (Delegate) clipPath;
            NetworkWorker worker = new NetworkWorker(
                    networkQueue,
                    network,
                    cache,
                    poster
            );
            workers[index] = worker;
            worker.start();
        }

    }

    /**
     * Queue form: an AtomicInteger for sequence numbers, a HashSet of current requests, the two
     * priority queues, two listener lists, the cache and network delegate, four empty worker
     * slots, and a ResultPoster on a Handler for the main Looper; result stays null until
     * startThreads.
     */
    public RoundedRectPathBuilder(ResponseCache cache, Delegate network) {
        ResultPoster poster = new ResultPoster(new Handler(Looper.getMainLooper()));
        this.edgeShapes = new AtomicInteger();
        this.edgeMatrices = new HashSet<>();
        this.cornerMatrices = new PriorityBlockingQueue<>();
        this.point = new PriorityBlockingQueue<>();
        this.flag = new ArrayList<>();
        this.pathBuffer = new ArrayList<>();
        this.edgePath = cache;
        this.clipPath = network;
        this.cornerShape = new NetworkWorker[4];
        this.scratchPath = poster;
    }

    /**
     * Registers request with this queue. The request is linked back, added to the tracked set
     * under that set's lock, and stamped with the next sequence number (1 for the first request,
     * then 2, 3 and so on). It is then marked, and only after that is it put on the cache queue.
     */
    public void enqueue(QueuedRequest request) {
        request.queue = this;
        HashSet requests = (HashSet) edgeMatrices;
        synchronized (requests) {
            requests.add(request);
        }

        int sequence = ((AtomicInteger) edgeShapes).incrementAndGet();
        request.sequence = sequence;
        request.addMarker("add-to-queue");
        // verifyQueue runs before the add, so if it throws, the request is already tracked and
        // numbered but never queued.
        verifyQueue();
        ((PriorityBlockingQueue) cornerMatrices).add(request);
    }

    /**
     * Walks the listener list in pathBuffer under that list's own lock; with an empty list it
     * returns normally.
     */
    public void verifyQueue() {
        ArrayList listeners = (ArrayList) pathBuffer;
        synchronized (listeners) {
            Iterator iterator = listeners.iterator();
            // Any registered entry fails here: null throws, anything else cannot be cast.
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }

    /**
     * Under this instance's lock, tries the entry's adapter names in order and uses the first
     * loader that the registry finds for entry.kind and that accepts the stored request. The load
     * result is wrapped with a timeout of entry.timeoutMillis on the scheduler. If no name
     * qualifies, a failed result carrying an AdapterFailure of code 3 is used instead.
     */
    public void processRequest(final AdapterEntry entry) {
        PendingResult pending;
        synchronized (this) {
            Iterator names = entry.adapterNames.iterator();
            while (true) {
                if (names.hasNext()) {
                    String name = (String) names.next();
                    final AdapterLoader loader = ((AdapterRegistry) edgePath).find(entry.kind, name);
                    if (loader == null || !loader.accepts(
                            (LoadRequest) scratchPath,
                            entry
                    )) {
                        continue;
                    }

                    PendingResult loaded = loader.load(
                            (LoadRequest) scratchPath,
                            entry
                    );
                    int timeout = entry.timeoutMillis;
                    ScheduledExecutorService scheduler = (ScheduledExecutorService) point;
                    TimeUnit unit = TimeUnit.MILLISECONDS;

                    pending = BytesEscaper.withTimeout(loaded, timeout, unit, scheduler);

                    // When the tracing flag is on, a span named by the entry's trace id is started
                    // and attached to the wrapped result.
                    FlagKey tracingFlag = Flags.TRACING_ENABLED;
                    if ((Boolean) FlagStore.instance.values.get(tracingFlag)) {
                        Context context = (Context) edgeShapes;
                        TraceSpan span = Tracing.create(context, 12);
                        span.setName(entry.traceId);
                        span.start();
                        TraceUtils.attach(pending, (TraceSink) edgeMatrices, span, false);
                    }
                    break;
                } else {
                    pending = BytesEscaper.failed(new AdapterFailure(3));
                    break;
                }
            }
        }

        Reporter reporter = (Reporter) cornerShape;
        RequestMonitor monitor = (RequestMonitor) clipPath;

        // Tracking comes before the listener is added, so the monitor sees the result before any
        // completion callback can run on the callback executor.
        monitor.track((LoadRequest) scratchPath, entry, pending, reporter);
        TaskCallback callback = new TaskCallback(
                5,
                this,
                entry
        );
        CallbackExecutor executor = (CallbackExecutor) cornerMatrices;

        pending.addListener(new FutureListener(0, pending, callback), executor);
    }

    /**
     * View-binding form: stores each section binding in order from edgeShapes through scratchPath;
     * layout is accepted but not stored.
     */
    public RoundedRectPathBuilder(ConstraintLayout layout, HeaderBinding header, RoundedRectPathBuilder compress,
                                  OptionsBinding options, PreviewBinding preview, SliderBinding topSlider,
                                  FormatBinding format, ResizeBinding resize, SliderBinding bottomSlider,
                                  ActionBinding primaryAction, ValueSource source, ActionBinding secondaryAction) {
        this.edgeShapes = header;
        this.edgeMatrices = compress;
        this.cornerMatrices = options;
        this.point = preview;
        this.edgePath = topSlider;
        this.clipPath = format;
        this.cornerShape = resize;
        this.result = bottomSlider;
        this.flag = primaryAction;
        this.pathBuffer = source;
        this.scratchPath = secondaryAction;
    }

    /**
     * Stores the eleven values as given, in field order; bindViews builds its instance through
     * this constructor.
     */
    public RoundedRectPathBuilder(Object edgeShapes, Object edgeMatrices, Object cornerMatrices, Object point,
                                  Object edgePath, Object clipPath, Object cornerShape, Object result, Object flag,
                                  Object pathBuffer, Object scratchPath) {
        this.edgeShapes = edgeShapes;
        this.edgeMatrices = edgeMatrices;
        this.cornerMatrices = cornerMatrices;
        this.point = point;
        this.edgePath = edgePath;
        this.clipPath = clipPath;
        this.cornerShape = cornerShape;
        this.result = result;
        this.flag = flag;
        this.pathBuffer = pathBuffer;
        this.scratchPath = scratchPath;
    }

}
