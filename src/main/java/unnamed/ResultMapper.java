/*
 * AsyncTransform with two behaviours selected by mode, both working through the shared
 * ProgramUpdater owner.
 */
package unnamed;

public final class ResultMapper implements AsyncTransform {
    public final int mode;
    public final ProgramUpdater owner;

    public ResultMapper(ProgramUpdater owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final PendingResult apply(Object obj) {
        int mode = this.mode;
        ProgramUpdater owner = this.owner;
        switch(mode) {
            case 0:
                PendingResult pending;
                // Mode 0 takes a Boolean: false logs event 1003 and returns an already-completed
                // no-op result, while true starts an update with argument 0.
                if (!((Boolean)obj)) {
                    owner.eventLogger.log(1003);
                    pending = PendingResults.immediate(ProgramUpdateResult.RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID);
                } else {
                    pending = owner.startUpdate(0);
                }
                return pending;
            default:
                UpdateInfo info = (UpdateInfo)obj;
                ProgramClient client = owner.client;
                PendingResult download;
                // Every other mode takes an UpdateInfo. Kind 2 asks the client for a full download
                // of the target, kind 3 for a delta from base to target, and any other kind throws
                // AssertionError.
                if (info.getKind() == 2) {
                    download = client.downloadFull(info.getId(), info.getTarget().toData());
                } else {
                    if (info.getKind() != 3) {
                        throw new AssertionError("Unreachable");
                    }
                    download = client.downloadDelta(info.getId(), info.getBase().toData(), info.getTarget().toData());
                }
                return download;
        }
    }
}
